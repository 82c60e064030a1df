/*
 * Each change of the selection count rewrites the confirm button's text: 3 selected shows 完成(3).
 */
package cn.valberex.ui.around;

//选中数显示在完成按钮上
class AlbumSelectListener implements OnSelectListener {
	final AlbumGridFragment owner;

	AlbumSelectListener(AlbumGridFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onSelectCountChanged(int count) {
		owner.confirmButton.setText("完成(" + count + ")");
	}
}
