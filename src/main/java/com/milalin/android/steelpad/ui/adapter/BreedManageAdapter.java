/*
 * Drives a grid RecyclerView of subscribed breeds that can switch into an edit mode, where entries
 * are deleted by tapping and reordered by dragging through the supplied ItemTouchHelper. A long
 * press enters edit mode, announces it on the EventBus and starts a drag; after that, the touch
 * handler starts a drag once a press has been held briefly. The editMode flag is shared by the
 * click, touch and bind paths, and removals and moves change the breeds list in place. The ids
 * "01" to "04" are protected: they can be moved but never deleted, and they never show a delete
 * icon.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BreedSubedEntity;
import com.milalin.android.steelpad.bean.EBE.BreedManagerNotifyEditorEntity;
import com.milalin.android.steelpad.ui.activity.BreedManagerActivity;
import com.milalin.android.steelpad.ui.view.drag.DragSortableAdapter;
import com.milalin.android.steelpad.ui.view.drag.DragSortableViewHolder;
import com.milalin.android.steelpad.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BreedManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements DragSortableAdapter {
  // 编辑模式下按下超过此时长后移动即开始拖动
  private static final long LONG_PRESS_MS = 100;
  private static final long ANIM_DURATION_MS = 360;

  private Context context;
  private LayoutInflater inflater;
  private List<BreedSubedEntity.BreedsBean> breeds;
  private ItemTouchHelper itemTouchHelper;
  /**
   * Read by every listener and by onBindViewHolder. Changing it alone does not update views
   * already on screen, which is why enterEditMode and exitEditMode also walk the visible children.
   */
  private boolean editMode;
  /**
   * Time of the latest ACTION_DOWN in edit mode. One field serves all rows, and it is reset to 0
   * on up or cancel.
   */
  private long touchDownTime;


  public List<BreedSubedEntity.BreedsBean> getBreeds() {
    return breeds;
  }

  public void setBreeds(List<BreedSubedEntity.BreedsBean> breeds) {
    // Stores a copy, so later removals and moves leave the caller's list untouched. It sends no
    // notification, so the caller must refresh the view after calling it.
    this.breeds = new ArrayList<>(breeds);
  }

  public BreedManageAdapter(Context context, ItemTouchHelper itemTouchHelper,
      List<BreedSubedEntity.BreedsBean> breeds) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.itemTouchHelper = itemTouchHelper;
    // Unlike setBreeds, the constructor keeps the caller's own list, so edits made here also
    // change that list.
    this.breeds = breeds;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
    View itemView = inflater.inflate(R.layout.item_mysubbreed, parent, false);
    final BreedViewHolder holder = new BreedViewHolder(itemView);
    holder.nameView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The trace engine's enter call is paired with onClickEventExit on every return path
        // below.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The index from holder.getAdapterPosition() is checked against the list bounds below before it is used, so
        // an out-of-range value does nothing.
        final int position = holder.getAdapterPosition();
        if (editMode) {
          if (position < 0 || position >= breeds.size()) {
            NBSEventTraceEngine.onClickEventExit();
            return;
          }
          // In edit mode, a tap on a protected id only shows a toast and the item stays where it
          // is.
          if (breeds.get(position).getId().equals("01") || breeds.get(position).getId().equals("02")
              || breeds.get(position).getId().equals("03") || breeds.get(position).getId()
              .equals("04")) {
            ToastUtils.getInstance().show(parent.getContext(), "该品种不能删除，但可以进行排序");
            NBSEventTraceEngine.onClickEventExit();
            return;
          }
          // Either branch below ends in removeItem(holder); the parent must be a RecyclerView, and
          // the first branch casts its layout manager to GridLayoutManager.
          final RecyclerView recyclerView = (RecyclerView) parent;
          final View lastView = recyclerView.getLayoutManager().findViewByPosition(breeds.size());
          View clickView = recyclerView.getLayoutManager().findViewByPosition(position);
          if (recyclerView.indexOfChild(lastView) >= 0) {
            int spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();

            if (breeds.size() % spanCount == 0) {
              View child = recyclerView.getLayoutManager().findViewByPosition(breeds.size() - 1);
              int left = child.getLeft();
              int top = child.getTop();
            } else {
              int left = lastView.getLeft();
              int top = lastView.getTop();
            }
            removeItem(holder);
          } else {
            removeItem(holder);
          }
        } else {
          // Outside edit mode the tap goes to the registered listener, which must be set before
          // the first tap. The bounds check above applies only in edit mode, so the position
          // passed here is unchecked.
          itemClickListener.onItemClick(v, position);
        }
        NBSEventTraceEngine.onClickEventExit();
      }
    });
    holder.nameView.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View v) {
        // Only the first long press posts the notify event and switches to edit mode; every long
        // press then starts a drag of this row.
        if (!editMode) {
          RecyclerView recyclerView = (RecyclerView) parent;
          EventBus.getDefault().post(new BreedManagerNotifyEditorEntity());
          enterEditMode(recyclerView);
        }
        itemTouchHelper.startDrag(holder);
        // Returning true consumes the long press, so no click follows it.
        return true;
      }
    });
    holder.nameView.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        // Outside edit mode, touches are ignored here.
        if (editMode) {
          switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
              touchDownTime = System.currentTimeMillis();
              break;
            case MotionEvent.ACTION_MOVE:
              // Example: ACTION_DOWN at t=1000 and a move at t=1150 give 150 > 100, so the drag
              // starts; a move at t=1080 gives 80 and does not start one.
              if (System.currentTimeMillis() - touchDownTime > LONG_PRESS_MS) {
                itemTouchHelper.startDrag(holder);
              }
              break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
              touchDownTime = 0;
              break;
          }
        }
        // Returning false lets the click and long-click listeners still receive the gesture.
        return false;
      }
    });
    return holder;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    BreedViewHolder breedViewHolder = (BreedViewHolder) holder;
    breedViewHolder.nameView.setText(breeds.get(position).getName());
    // Every branch sets the delete icon's visibility because holders are reused across positions
    // and mode changes. INVISIBLE keeps the icon's space, so the layout does not shift.
    if (editMode) {
      if (breeds.get(position).getId().equals("01") || breeds.get(position).getId().equals("02")
          || breeds.get(position).getId().equals("03") || breeds.get(position).getId().equals("04")) {
        breedViewHolder.deleteView.setVisibility(View.INVISIBLE);
      } else {
        breedViewHolder.deleteView.setVisibility(View.VISIBLE);
      }
    } else {
      breedViewHolder.deleteView.setVisibility(View.INVISIBLE);
    }
  }

  @Override public int getItemCount() {
    return breeds.size();
  }

  /**
   * 开始动画
   */
  private void startFlyAnimation(RecyclerView recyclerView, final View itemView, float x_cur,
      float y_cur) {
    final ViewGroup parent = (ViewGroup) recyclerView.getParent();
    final ImageView dragImage = createDragImage(parent, recyclerView, itemView);
    Animation animation =
        createTranslateAnimation(x_cur - itemView.getLeft(), y_cur - itemView.getTop());
    itemView.setVisibility(View.INVISIBLE);
    // 开启动画属性
    dragImage.startAnimation(animation);
    // 监听动画属性
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {
      }

      @Override public void onAnimationEnd(Animation animation) {
        parent.removeView(dragImage);
        if (itemView.getVisibility() == View.INVISIBLE) {
          itemView.setVisibility(View.VISIBLE);
        }
      }

      @Override public void onAnimationRepeat(Animation animation) {
      }
    });
  }

  /**
   * 移除对象
   */
  private void removeItem(BreedViewHolder holder) {
    // Removes the item at the holder's current adapter position, then rebinds all rows with
    // notifyDataSetChanged; a position past the end is ignored.
    int position = holder.getAdapterPosition();
    if (position <= breeds.size() - 1) {
      BreedSubedEntity.BreedsBean remove = breeds.get(position);
      breeds.remove(position);
      notifyDataSetChanged();
    }
  }



  /**
   * 生成指定视图的截图 ImageView，并按视图位置添加到 parent 中
   */
  private ImageView createDragImage(ViewGroup parent, RecyclerView recyclerView, View v) {
    v.destroyDrawingCache();
    v.setDrawingCacheEnabled(true);
    ImageView iv = new ImageView(recyclerView.getContext());
    Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
    iv.setImageBitmap(bitmap);
    v.setDrawingCacheEnabled(false);

    // 好像getLocationOnScreen得到的是左上角的位置
    int[] l = new int[2];
    v.getLocationOnScreen(l);
    int[] r = new int[2];
    recyclerView.getLocationOnScreen(r);
    FrameLayout.LayoutParams layoutParams =
        new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
    layoutParams.setMargins(l[0], l[1] - r[1], 0, 0);
    parent.addView(iv, layoutParams);
    return iv;
  }

  @Override public void onItemMove(int fromPosition, int toPosition) {
    // Removing first and then inserting at toPosition reorders the list: [A,B,C] moved from 0 to 2
    // becomes [B,C] and then [B,C,A].
    BreedSubedEntity.BreedsBean remove = breeds.get(fromPosition);
    breeds.remove(fromPosition);
    breeds.add(toPosition, remove);
    // notifyItemMoved animates only the moved item instead of rebinding every row.
    super.notifyItemMoved(fromPosition, toPosition);
  }

  /**
   * 进入编辑模式
   */
  private void enterEditMode(RecyclerView recyclerView) {
    // Sets the flag first so that later binds show delete icons, then updates rows already on
    // screen. Each visible child i is paired with breeds item i and gets a visible delete icon
    // unless its id is protected. The context must be a BreedManagerActivity, because it is cast
    // in order to call showEmptyTips.
    editMode = true;
    int childCount = recyclerView.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View childAt = recyclerView.getChildAt(i);
      ImageView deleteView = (ImageView) childAt.findViewById(R.id.iv_del);
      if (breeds.get(i).getId().equals("01") || breeds.get(i).getId().equals("02") || breeds.get(i)
          .getId()
          .equals("03") || breeds.get(i).getId().equals("04")) {

      } else {
        if (deleteView != null) {
          deleteView.setVisibility(View.VISIBLE);
        }
      }
    }
    ((BreedManagerActivity) context).showEmptyTips();
  }

  /**
   * 退出编辑模式
   */
  private void exitEditMode(RecyclerView recyclerView) {
    // Hides the delete icon on every visible child without checking ids, then calls showMoreView
    // on the BreedManagerActivity context.
    editMode = false;
    int childCount = recyclerView.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View childAt = recyclerView.getChildAt(i);
      ImageView deleteView = (ImageView) childAt.findViewById(R.id.iv_del);
      if (deleteView != null) {
        deleteView.setVisibility(View.INVISIBLE);
      }
    }
    ((BreedManagerActivity) context).showMoreView();
  }

  public boolean toggleEditMode(RecyclerView recyclerView) {
    // Returns the mode now in force: true after entering edit mode, false after leaving it.
    boolean editMode;
    if (this.editMode) {
      exitEditMode(recyclerView);
      editMode = false;
    } else {
      enterEditMode(recyclerView);
      editMode = true;
    }
    return editMode;
  }

  private TranslateAnimation createTranslateAnimation(float x_cur, float y_cur) {
    TranslateAnimation translateAnimation =
        new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, x_cur,
            Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, y_cur);
    translateAnimation.setDuration(ANIM_DURATION_MS);
    translateAnimation.setFillAfter(true);
    return translateAnimation;
  }

  public void setItemClickListener(ItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  private ItemClickListener itemClickListener;

  /**
   * Receives taps made outside edit mode, with the clicked view and its adapter position.
   */
  public interface ItemClickListener {
    void onItemClick(View v, int position);
  }

  class BreedViewHolder extends RecyclerView.ViewHolder implements DragSortableViewHolder {
    private TextView nameView;
    private ImageView deleteView;

    public BreedViewHolder(View itemView) {
      super(itemView);
      nameView = (TextView) itemView.findViewById(R.id.tv_name);
      deleteView = (ImageView) itemView.findViewById(R.id.iv_del);
    }

    /**
     * Both drag states set the same background, so selecting and releasing a row during a drag
     * look the same.
     */
    @Override public void onItemSelected() {
      nameView.setBackgroundResource(R.drawable.bg_mysubitem);
    }

    @Override public void onItemClear() {
      nameView.setBackgroundResource(R.drawable.bg_mysubitem);
    }
  }
}
