/*
 * Fills a list with two kinds of row: section rows that show a title and cannot be tapped, and
 * entry rows that show a title and an image. getView inflates a fresh row for every position and
 * never reuses convertView. It picks the layout from isSection.
 */
package at.zalvirio.list.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.lantetix.dalemon.R;
import net.lantetix.lazy.ImageLoader;

public class EntryAdapter extends ArrayAdapter<Item> {

	private LayoutInflater vi;
	private ImageLoader imageLoader;

	public EntryAdapter(Context context, ArrayList<Item> items) {
		super(context, 0, items);
		vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(context);
	}

	@Override
	public boolean isEnabled(int position) {
		// Disabling section rows keeps them from being clicked or selected.
		return !getItem(position).isSection();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		Item i = getItem(position);
		if(i.isSection()){
			//標題
			v = vi.inflate(R.layout.list_item_section, parent, false);
			TextView sectionView = (TextView) v.findViewById(R.id.list_item_section_text);
			sectionView.setText(((SectionItem) i).getTitle());
		}else{
			// Any item whose isSection is false is cast to EntryItem, so every non-section Item
			// here must be an EntryItem.
			EntryItem ei = (EntryItem) i;
			v = vi.inflate(R.layout.list_item_entry, parent, false);
			TextView title = (TextView) v.findViewById(R.id.list_item_entry_title);
			ImageView image = (ImageView) v.findViewById(R.id.list_item_entry_imageView);
			title.setText(ei.title);
			// A non-zero resource id wins. Zero means there is no bundled image, so img_url is
			// handed to the ImageLoader made in the constructor.
			if(ei.img_src != 0){
				image.setImageResource(ei.img_src);
			}else{
				imageLoader.DisplayImage(ei.img_url, image);
			}
		}
		return v;
	}

}
