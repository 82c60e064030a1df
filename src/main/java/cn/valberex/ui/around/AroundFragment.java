/*
 * Shows a waterfall list of around shows, fetched in pages of 12 through AdLoader.loadAroundShows,
 * and opens a CommentFragment for the show that is tapped. onCreateView builds the root view and
 * the list only on its first call and then starts a refresh load. Later calls return the cached
 * rootView without loading again. loadData picks the start index and passes an AroundLoadCallback
 * that carries the refresh flag. AroundListListener is registered on the list, and stopListLoading
 * asks it to end the list's loading state.
 */
package cn.valberex.ui.around;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valberex.api.AdLoader;
import cn.valberex.ui.base.BaseFragment;
import cn.valberex.weiniang.R;

import org.aurora.library.views.waterfall.PLA.lib.internal.PLA_AdapterView;
import org.aurora.library.views.waterfall.PLA.view.PlaWaterfallListView;

public class AroundFragment extends BaseFragment implements
		org.aurora.library.views.waterfall.PLA.lib.internal.PlaOnItemClickListener {
	PlaWaterfallListView listView;
	ShowAroundAdapter adapter;
	private View rootView;
 
	private void initListView() {
		listView = (PlaWaterfallListView) rootView.findViewById(android.R.id.list);
		// Loading more by pulling up starts switched off.
		listView.setPullLoadEnable(false);
		adapter = new ShowAroundAdapter();
		listView.setAdapter(adapter);
		listView.setXListViewListener(listener);
		listView.setOnItemClickListener(this);
		((ViewGroup)rootView.findViewById(R.id.rl_go_show)).setOnClickListener(new GoShowClickListener(this));
	}
 /**
  * Created at field initialization, so it already exists when initListView registers it with the
  * list.
  */
 private	org.aurora.library.views.waterfall.PLA.view.XListViewListener listener=new AroundListListener(this);
 
	
	void loadData(final Context context, final boolean isRefresh) {
		// The loading indicator appears only while the adapter is empty, so a refresh over loaded
		// items keeps them on screen.
		if(adapter.getCount()==0){
			showLoading(R.id.fragment_topic_container);
		}
		// a refresh starts from the first item, otherwise continue after the loaded ones
		int index=isRefresh?0:adapter.getCount();
		// With 24 items loaded, a non-refresh call asks for 12 shows starting at index 24.
		AdLoader.loadAroundShows(context, index, 12,
				new AroundLoadCallback(this, isRefresh));
	}
	public void stopListLoading() {
		listener.stopLoading(listView);
	}
 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView is kept for the life of the fragment instance, so inflation, list setup and the
		// first load each happen once even when the view is requested again.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_around, null);
			this.initListView();
			 if(getActivity()!=null){
				 loadData(getActivity(), true); 
			 }
		}
		 
		return rootView;
	}
	@Override
	public void onItemClick(PLA_AdapterView<?> parent, View view, int position,
			long id) {
		// The tapped ShowBean is passed to CommentFragment in the bundle under "bundle_show_bean".
		ShowBean showBean=(ShowBean) parent.getItemAtPosition(position);
		Bundle bundle = new Bundle();
		bundle.putSerializable("bundle_show_bean", showBean);
		addFragment(new CommentFragment(), bundle);

	}
	@Override
	protected String getPageName() {
		return getString(R.string.around_title);
	}
 
	@Override
	public void onReload(Context context) {
		super.onReload(context);
		// This always reloads from index 0, and nothing is loaded while getActivity() returns null.
		if(getActivity()!=null){
			 loadData(getActivity(), true); 
		 }
	}
}
