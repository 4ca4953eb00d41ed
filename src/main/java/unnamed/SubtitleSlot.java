package unnamed;

/** A view that shows subtitle captions. */
public interface SubtitleSlot {
}
