/*
 * Empty interface with no members, so implementing it imposes no obligations.
 */
package unnamed;

public interface Flag {

}
