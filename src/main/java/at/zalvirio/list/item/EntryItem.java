/*
 * Immutable list row holding a title, a subtitle, an int image value and an image URL. It always
 * reports itself as an ordinary entry, never a section.
 */
package at.zalvirio.list.item;

public class EntryItem implements Item{

	public final String title;
	public final String subtitle;
	public final int img_src;
    public final String img_url;

	public EntryItem(String title, String subtitle, int img_src, String img_url) {
		this.title = title;
		this.subtitle = subtitle;
		this.img_src = img_src;
        this.img_url = img_url;
	}

	@Override
	public boolean isSection() {
		return false;
	}
	
}
