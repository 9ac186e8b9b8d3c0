/*
 * Lets list code tell section rows apart from ordinary entries through a single yes/no query.
 */
package at.zalvirio.list.item;

public interface Item {
	public boolean isSection();
}
