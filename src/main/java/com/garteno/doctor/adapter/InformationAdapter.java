/*
 * Fills list rows for Information entries through the package's BaseAdapter: each row gets the
 * entry's title and time text, read straight from its public fields.
 */
package com.garteno.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteno.doctor.R;
import com.garteno.doctor.bean.Information;

import java.util.List;

public class InformationAdapter extends BaseAdapter<Information> {
    /**
     * A second reference to the list passed to the constructor, so Convert reads exactly the
     * entries the adapter was built with, and changes to that list show on the next Convert.
     */
    private List<Information> mDataList;

    public InformationAdapter(Context mContext, List<Information> mDataList, int mLayoutId) {
        super(mContext, mDataList, mLayoutId);
        this.mDataList = mDataList;

    }

    @Override
    public void Convert(int position, View view) {
        ImageView image = (ImageView) view.findViewById(R.id.iv_information_img);
        TextView title = (TextView) view.findViewById(R.id.tv_information_title);
        TextView time = (TextView) view.findViewById(R.id.tv_information_time);
        Information information = mDataList.get(position);
        title.setText(information.informationTitle);
        time.setText(information.informationTime);
    }
}
