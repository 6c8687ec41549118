/*
 * Feeds a RecyclerView with one tile per string in a list of image paths, where the entry "insert"
 * stands for an add-image tile. setImagePaths swaps the list and redraws every row. Each bind
 * either shows the fixed add-image drawable with its delete icon hidden, or shows the decoded file
 * with the delete icon visible.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.log.LogUtils;

import java.util.List;

public class CreateThreadImgListAdapter extends RecyclerView.Adapter<CreateThreadImgListAdapter.ViewHolder> {

    /**
     * Held as passed, not copied. It may be null, which getItemCount treats as zero rows.
     */
    private List<String> imagePaths;

    public CreateThreadImgListAdapter(Context context, List<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout params from the item XML are not resolved against the
        // RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.item_createthreadimg, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String path = imagePaths.get(position);
        LogUtils.debug(path);
        // An empty or null path is replaced with a placeholder text so the "insert" comparison
        // below gets a non-empty value. Such an entry then falls through to the decode branch.
        if (StringUtils.isEmpty(path)){
            path = "img is null";
        }
        // the "insert" entry is the add-image tile and cannot be deleted
        if ("insert".equals(path)){
            holder.ivDel.setVisibility(View.GONE);
            holder.ivPreview.setImageBitmap(BitmapUtils.getInstance().readBitmap(context,
                    R.drawable.feedbackaddimage));
        }else {
            holder.ivDel.setVisibility(View.VISIBLE);
            // Decodes the list entry at this position, passing 800 and 600 as the size arguments
            // to BitmapUtils.decodeFile.
            holder.ivPreview.setImageBitmap(BitmapUtils.getInstance().decodeFile(imagePaths.get(position),
                    800, 600));
        }
    }

    /**
     * Set by the constructor. Only used to read the add-image drawable.
     */
    public Context context;

    @Override
    public int getItemCount() {
        return imagePaths != null ? imagePaths.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.iv_preview)
        ImageView ivPreview;
        @BindView(R.id.iv_del)
        ImageView ivDel;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
