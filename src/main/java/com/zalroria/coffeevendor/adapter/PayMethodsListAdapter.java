/*
 * Binds a list of payment-method entries to RecyclerView rows, choosing icon and label from each
 * entry's channel string and a border from its selected flag. The adapter holds the caller's list
 * by reference. updateData, updateDataItem and addItem replace or extend that list and then tell
 * the RecyclerView to redraw. Taps go to an optional OnClickListener with the row's position and
 * channel, and rows react to nothing while no listener is set.
 */
package com.zalroria.coffeevendor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalroria.coffeevendor.R;
import com.zalroria.coffeevendor.entity.PayMethodsEntity;

import java.util.List;

import org.json.JSONException;

public class PayMethodsListAdapter extends RecyclerView.Adapter<PayMethodsListAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * May be null, which getItemCount reports as zero rows; addItem needs it non-null and mutable.
     */
    private List<PayMethodsEntity.ResponseDataBean> mDatas;
    private PayMethodsListAdapter.OnClickListener onClickListener;

    public PayMethodsListAdapter(Context mContext, List<PayMethodsEntity.ResponseDataBean> mDatas){
        this.mContext = mContext;
        this.mDatas = mDatas;

    }

    public void updateData(List<PayMethodsEntity.ResponseDataBean> mDatas){
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list but redraws only the given row, passing the list as the change payload;
     * other rows keep their views until rebound.
     */
    public void updateDataItem(int position, List<PayMethodsEntity.ResponseDataBean> mDatas){
        this.mDatas = mDatas;
        notifyItemChanged(position, mDatas);
    }

    public void addItem(List<PayMethodsEntity.ResponseDataBean> newDatas){
        // Appends into the list given earlier, so the caller's own list grows too.
        mDatas.addAll(newDatas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
       return (mDatas !=null)? mDatas.size() : 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Resets each row to the main icon-and-label layout first, because holders are recycled
        // and one last bound as a credit card would otherwise keep the main pair hidden.
        holder.rlt_pay_methods_describe.setVisibility(View.VISIBLE);
        holder.img_pay_methods2.setVisibility(View.GONE);
        holder.txt_pay_methods1.setVisibility(View.GONE);
        holder.img_pay_methods.setVisibility(View.VISIBLE);
        holder.txt_pay_methods.setVisibility(View.VISIBLE);

        // Matching is exact and case-sensitive: "NFC" matches, "nfc" does not. A channel not
        // listed sets no icon or text, leaving whatever this holder showed before.
        if("wechat".equals(mDatas.get(position).getChannel())){
            holder.img_pay_methods.setBackgroundResource(R.mipmap.wechatpay);
            holder.txt_pay_methods.setText("Wechat Pay");
        }else if("alipay".equals(mDatas.get(position).getChannel())){
            holder.img_pay_methods.setBackgroundResource(R.mipmap.alipay);
            holder.txt_pay_methods.setText("Ali Pay");
        }else if("stripe".equals(mDatas.get(position).getChannel())){
            // stripe and payjp both show as Credit Card through the second icon and label views,
            // with the main pair hidden.
            holder.img_pay_methods2.setBackgroundResource(R.mipmap.creditcard);
            holder.txt_pay_methods1.setText("Credit Card");
            holder.img_pay_methods2.setVisibility(View.VISIBLE);
            holder.txt_pay_methods1.setVisibility(View.VISIBLE);
            holder.img_pay_methods.setVisibility(View.GONE);
            holder.txt_pay_methods.setVisibility(View.GONE);
        }else if("line".equals(mDatas.get(position).getChannel())){
            holder.img_pay_methods.setBackgroundResource(R.mipmap.linepay);
            holder.txt_pay_methods.setText("Line Pay");
        }else if("google".equals(mDatas.get(position).getChannel())){
            holder.img_pay_methods.setBackgroundResource(R.mipmap.googlepay_mark_800_gray_3x);
            holder.txt_pay_methods.setText("Google Pay");
        }else if("paypay".equals(mDatas.get(position).getChannel())){
            holder.img_pay_methods.setBackgroundResource(R.mipmap.paypay);
            holder.txt_pay_methods.setText("Pay Pay");
        }else if("payjp".equals(mDatas.get(position).getChannel())){
            holder.img_pay_methods2.setBackgroundResource(R.mipmap.creditcard);
            holder.txt_pay_methods1.setText("Credit Card");
            holder.img_pay_methods2.setVisibility(View.VISIBLE);
            holder.txt_pay_methods1.setVisibility(View.VISIBLE);
            holder.img_pay_methods.setVisibility(View.GONE);
            holder.txt_pay_methods.setVisibility(View.GONE);
        }else if("NFC".equals(mDatas.get(position).getChannel())){
            holder.img_pay_methods.setBackgroundResource(R.mipmap.ic_nfc);
            holder.txt_pay_methods.setText("社員証");
        }

        // Only the border drawable reflects selection; after changing the flag a notify call is
        // needed for the row to redraw.
        if(mDatas.get(position).getIsSelected()){
            holder.rlt_pay_methods.setBackgroundResource(R.drawable.pay_methods_selected_border);
        }else{
            holder.rlt_pay_methods.setBackgroundResource(R.drawable.pay_methods_border);
        }


        // Click listener
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v ) {
                if (onClickListener != null) {
                    try {

                        // The channel is read at tap time, using the position captured when the
                        // row was bound.
                        String payType = mDatas.get(position).getChannel();

                        onClickListener.onItemClick(position, payType);

                    } catch (JSONException e) {
                        // A JSONException thrown by the listener is printed and dropped, so the
                        // tap ends without further effect.
                        e.printStackTrace();
                    }

                }
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.pay_methods_item, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Looks up the six child views once per inflated row so later binds reuse them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView img_pay_methods;
        public TextView txt_pay_methods;
        public LinearLayout rlt_pay_methods;
        public RelativeLayout rlt_pay_methods_describe;
        public ImageView img_pay_methods2;
        public TextView txt_pay_methods1;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.rlt_pay_methods = itemView.findViewById(R.id.rlt_pay_methods);
            this.rlt_pay_methods_describe = itemView.findViewById(R.id.rlt_pay_methods_describe);
            this.img_pay_methods = itemView.findViewById(R.id.img_pay_methods);
            this.txt_pay_methods = itemView.findViewById(R.id.txt_pay_methods);
            this.img_pay_methods2 = itemView.findViewById(R.id.img_pay_methods_2);
            this.txt_pay_methods1 = itemView.findViewById(R.id.txt_pay_methods_1);


        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    public interface OnClickListener {
        /**
         * Implementations may throw JSONException; the row click handler catches it.
         */
        void onItemClick(int position, String code) throws JSONException;
    }

}
