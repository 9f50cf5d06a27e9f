/*
 * Lists messages with title, description and time, and switches between a normal mode and a delete
 * mode. In delete mode each row shows a check box drawn from the item's check flag and the row
 * cannot be swiped open. Taps on the detail, check, delete and content views go to the adapter's
 * child click listener, where the screen handles them.
 */
package com.evtefen.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtefen.R;
import com.evtefen.bean.InfoListBean;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class InfoListAdapter extends BaseQuickAdapter<InfoListBean.ListBean, BaseViewHolder> {
    private Context context;
    /**
     * Delete mode flag; it is read on every bind, so the adapter must be notified after it
     * changes.
     */
    private boolean isdelete;

    public void setIsdelete(boolean isdelete) {
        this.isdelete = isdelete;
    }

    public boolean isIsdelete() {
        return isdelete;
    }

    public InfoListAdapter(Context context, int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoListBean.ListBean item) {
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.text, item.getDescription())
                .setText(R.id.time, item.getAddtime());

        helper.setImageResource(R.id.check, item.isCheck() ? R.mipmap.ic_cb_check : R.mipmap.ic_cb_normal);
        // setGone here shows the view when the flag is true, so the check box appears only in
        // delete mode.
        helper.setGone(R.id.check, isdelete);
        helper.addOnClickListener(R.id.detail);
        helper.addOnClickListener(R.id.check);
        helper.addOnClickListener(R.id.ll_delete);
        helper.addOnClickListener(R.id.content);
        // The noRed view is shown only for items whose status is 1.
        helper.setGone(R.id.noRed,item.getStatus()==1);
        SwipeMenuLayout swipeMenuLayout= (SwipeMenuLayout) helper.getView(R.id.swipLayout);
        // Swiping is turned off in delete mode so that the swipe gesture does not compete with
        // tapping the check box.
        if (isdelete){
            swipeMenuLayout.setSwipeEnable(false);
        }else {
            swipeMenuLayout.setSwipeEnable(true);
        }
    }
}
