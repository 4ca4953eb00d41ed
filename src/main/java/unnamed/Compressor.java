package unnamed;

/** The shared codec instance kept in MigrationUtil.sCodec. */
public class Compressor {
}
