/*
 * Adapter for a list of favourited content entries (FavContentItem). Each row shows title,
 * subtitle and image; tapping the image copies the entry into a QiandiaoItem and opens
 * QiandiaoModelActivity, share passes it to Utils.shareAll, and cancel deletes the favourite on a
 * background thread. The shared handler carries each delete outcome back to the thread that
 * created the adapter, where the row is removed, a toast is shown and the inherited loading dialog
 * is dismissed.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.QiandiaoModelActivity;
import com.lemon.jjs.model.FavContentItem;
import com.lemon.jjs.model.QiandiaoItem;
import com.lemon.jjs.model.Result;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CaredContentsItemAdapter<T> extends ItemAdapter {

    /**
     * The no-argument constructor ties it to the Looper of the thread that builds the adapter; the
     * posted runnables touch the dialog, toasts and list, so that has to be the UI thread.
     */
    private Handler handler = new Handler();

    public CaredContentsItemAdapter(Context context) {
        super(context);
    }

    public CaredContentsItemAdapter(Context context, List itemList) {
        super(context, itemList);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        UseItemHolder holder = null;

        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.view_caredcontents_item, null);
            holder = new UseItemHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (UseItemHolder) convertView.getTag();
        }

        final FavContentItem item = (FavContentItem) getItem(position);
        holder.titleView.setText(item.Title);
        holder.detailView.setText(item.SubTitle);

        Picasso.with(context)
                .load(item.ImgPath)
                .placeholder(R.drawable.xx_loading)
                .into(holder.imageView);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The favourite's fields are copied into a QiandiaoItem, the type the activity
                // receives under item_object.
                QiandiaoItem qd = new QiandiaoItem();
                qd.Id = item.Id;
                qd.SubTitle = item.SubTitle;
                qd.Title = item.Title;
                qd.ImgPath = item.ImgPath;
                qd.BannerImgPath = item.BannerImgPath;
                qd.BannerImgPath1 = item.BannerImgPath1;
                qd.TempletId = item.TempletId;
                qd.EndImgPath = item.EndImgPath;
                Intent intent = new Intent(context, QiandiaoModelActivity.class);
                // TempletId must parse as an int; null or non-numeric text throws
                // NumberFormatException inside this click handler.
                intent.putExtra("home_model_id", Integer.parseInt(qd.TempletId));
                intent.putExtra("item_object", qd);
                context.startActivity(intent);
            }
        });

        holder.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share link is a fixed path with the entry Id appended, and the same Id is
                // passed again as its own argument.
                Utils.shareAll(context, item.Title, item.SubTitle, item.ImgPath, "http://share-host.example/x6/index.php/sharev4/act/" + item.Id, Utils.getMemberId(context), item.Id, "1", "");
            }
        });

        holder.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog goes up before the thread starts, and both outcome paths below
                // dismiss it, so it does not stay up after a request ends.
                dialog.setLoadText("正在删除...");
                dialog.show();

                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The call returns its Result synchronously, which is why it runs on a
                            // new thread and not on the UI thread.
                            final Result result = RestClient.getInstance().getJjsService().delFavContent(item.FavId);

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Only code 1 counts as success; a null result or any other
                                    // code shows the failure toast and leaves the row in place.
                                    if (result != null && result.code == 1) {
                                        // Uses the position captured when this row was bound.
                                        removeData(position);
                                        Utils.showToastCenter(context, "内容删除成功！", R.drawable.success_toast_icon);
                                    } else {
                                        Utils.showToastCenter(context, "内容删除失败！", R.drawable.fail_toast_icon);
                                    }

                                    // The isShowing check skips dismissing a dialog that is
                                    // already closed.
                                    if(dialog.isShowing()){
                                        dialog.dismiss();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Any exception from the request is caught here and reported on the
                            // handler thread with its own error toast, so the worker thread does
                            // not die with it.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.showToastCenter(context, "内容删除异常！", R.drawable.fail_toast_icon);

                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                        }
                    }
                };

                new Thread(task).start();
            }
        });

        return convertView;
    }

    static class UseItemHolder {
        @InjectView(R.id.id_item_image)
        ImageView imageView;
        @InjectView(R.id.id_item_title)
        TextView titleView;
        @InjectView(R.id.id_item_detail)
        TextView detailView;
        @InjectView(R.id.id_item_share)
        Button shareView;
        @InjectView(R.id.id_item_cancel)
        Button cancelView;

        UseItemHolder(View view){
            ButterKnife.inject(this, view);
        }
    }
}
