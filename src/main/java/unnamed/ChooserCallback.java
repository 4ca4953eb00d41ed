package unnamed;

import java.util.List;

/** The subtitle chooser's callback: lists the player's tracks by name and marks the chosen one selected in the player's list. */
public class ChooserCallback implements DecodeOptionListener {
    public final List<SubtitleHolder.Track> tracks;
    public final SubtitleChooserDialog dialog;

    public ChooserCallback(PlayerFragment fragment, List<SubtitleHolder.Track> tracks, BasePlayer player, SubtitleChooserDialog dialog) {
        this.tracks = tracks;
        this.dialog = dialog;
    }

    @Override
    public String getOptionLabel(Object option) {
        // Options must be Track objects, or this throws ClassCastException.
        return ((SubtitleHolder.Track) option).name;
    }

    @Override
    public void onOptionSelected(int position, Object value) {
        for (SubtitleHolder.Track track : tracks) {
            // Tracks compare by identity, so exactly the chosen track ends selected and every
            // other is cleared. A value not in the list clears all of them.
            track.selected = track == value;
        }
        // The dialog closes after every choice.
        dialog.dismiss();
    }
}
