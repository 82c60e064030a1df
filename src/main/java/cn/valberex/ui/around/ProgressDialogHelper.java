/*
 * Builds a progress dialog and an upload-progress dialog from layouts. The latest dialog is held
 * in a static field, and building a new one dismisses the previous one first. Neither factory
 * method shows the dialog; the caller must show it. showUploadDialog also keeps its progress bar
 * and text in static fields, which updateProgress changes later. updateProgress therefore needs an
 * earlier showUploadDialog call, so that progressText is set.
 */
package cn.valberex.ui.around;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valberex.weiniang.R;

public     class ProgressDialogHelper {		
		
		private static Dialog dialog=null;
		public static Dialog showProgressDialog(Context context, String message) {
			dismissDialog();
			View view = LayoutInflater.from(context).inflate(R.layout.dialog_progressbar, null);
			TextView progressText = (TextView) view.findViewById(R.id.tv_dialog_progress_content);
			RelativeLayout progressLayout=(RelativeLayout)view.findViewById(R.id.rl_progressbar);
			// A null or empty message falls back to 正在加载, and "..." is appended either way.
			if (!TextUtils.isEmpty(message)) {
				progressText.setText(message + "...");
			} else {
				progressText.setText("正在加载" +  "...");
			}
			dialog=new Dialog(context, R.style.progress_dialog);
			dialog.setContentView(view);
			// The back key cancels the dialog, but touches outside it do not.
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(false);
			return dialog;
		}
		private static TasksCompletedView progressBar;
		private static TextView progressText;
		public static Dialog showUploadDialog(Context context, String message,int size) {
			dismissDialog();
			View view = LayoutInflater.from(context).inflate(R.layout.dialog_image_upload, null);
			progressBar = (TasksCompletedView) view.findViewById(R.id.progressBar);
			// size sets the starting progress of the bar.
			progressBar.setProgress(size); 
			progressText = (TextView) view.findViewById(R.id.tv_dialog_progress_content);
			RelativeLayout progressLayout=(RelativeLayout)view.findViewById(R.id.rl_progressbar);
			if (!TextUtils.isEmpty(message)) {
				progressText.setText(message + "...");
			} else {
				progressText.setText("正在加载" +  "...");
			}
			dialog=new Dialog(context, R.style.progress_dialog);
			dialog.setContentView(view);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(false);
			return dialog;
		}		
		/**
		 * Dismisses and forgets the tracked dialog; it does nothing when no dialog is tracked.
		 */
		private static void dismissDialog(){
			if(dialog!=null){
				dialog.dismiss();
				dialog=null;
			}
		}
		public static void updateProgress(int size,int count){
			if(progressBar!=null){
				
				progressBar.setProgress(size);
			}
			// With count 3 the text reads 正在加载第3张图片... The null check above covers only the
			// progress bar, not this line.
			progressText.setText("正在加载第" +   + count + "张图片...");
		}
	}
