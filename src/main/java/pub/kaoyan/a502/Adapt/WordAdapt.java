/*
 * Shows a list of words either as picture cards or as text rows, chosen once by isPicMode, and
 * handles taps, long presses and swipes on them. Each bind re-reads the word from WordLab by its
 * spelling, marks its root and starred state with spans, and can hide meanings through showMeans.
 * A tap opens the word detail destination. A long press opens a popup that toggles the mastered
 * flag and removes the row, toggles the star, or copies the spelling. Swipes arrive through
 * onItemDismiss: left toggles the mastered flag and removes the row, and any other direction
 * toggles the star.
 */
package pub.kaoyan.a502.Adapt;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.List;
import java.util.Random;

import pub.kaoyan.a502.App500;
import pub.kaoyan.a502.R;
import pub.kaoyan.a502.Util;
import pub.kaoyan.a502.model.Word;
import pub.kaoyan.a502.model.WordLab;

public class WordAdapt extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperInterface {

    List<Word> mWordList;
    /**
     * Fixed at construction. onCreateViewHolder uses it alone to choose between the picture and
     * text layouts, and onBindViewHolder casts holders on the same flag.
     */
    boolean isPicMode;
    boolean showMeans = true;

    public WordAdapt(List<Word> mWordList, boolean isPic) {
        this.mWordList = mWordList;
        isPicMode = isPic;
    }
    /**
     * showMeans is only read at bind time, so rows already on screen keep their state until
     * something makes them rebind, such as notifyDataSetChanged.
     */
    public void setShowMeans(boolean v) {
        showMeans = v;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (isPicMode) {
             View view = inflater.inflate(R.layout.item_pic, parent, false);
             return new PicHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_word, parent, false);
            return new WordHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The list entry is used only for its spelling; the Word shown here and changed by the
        // listeners below is the one WordLab returns for that spelling.
        final Word word = WordLab.getInstance().getWord(mWordList.get(position).word);
        if (isPicMode) {
            ((PicHolder) holder).bind(word);
        } else {
            ((WordHolder) holder).bind(word);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                //打开单独的word界面
                bundle.putSerializable("Word", word);
                Navigation.findNavController(view).getGraph().findNode(R.id.navigation_wordetail).setLabel(word.word);
                Navigation.findNavController(view).navigate(R.id.navigation_wordetail, bundle);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                LayoutInflater inflater = LayoutInflater.from(v.getContext());
                View pv = inflater.inflate(R.layout.popup, null, false);

                Button remove = pv.findViewById(R.id.RemoveOrReset);
                Button star = pv.findViewById(R.id.StarOrNostar);
                Button copy = pv.findViewById(R.id.Copy);

                // The popup labels follow the current flags: a mastered word offers to move back,
                // an unmastered one offers to mark it mastered, and the star button works the same
                // way.
                if (word.isTrashed == true) {
                    remove.setText("还未掌握");
                } else {
                    remove.setText("已掌握");
                }

                if (word.isStar == true) {
                    star.setText("取消关注");
                }else{
                    star.setText("加关注");
                }

                // Sized to its content and shown at the bottom of the window that holds the
                // pressed row.
                final PopupWindow pop = new PopupWindow(pv, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
                pop.setTouchable(true);
                pop.setFocusable(true);
                pop.setBackgroundDrawable(v.getContext().getDrawable(R.drawable.button_sharp));

                // 设置点击窗口外边窗口消失
                pop.setOutsideTouchable(true);
                pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);

                remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row leaves this list whichever way the flag flips; the snackbar
                        // below reports the new state.
                        word.setTrashed(!(word.isTrashed));

                        // 当前位置，之前的删除可能已使绑定时的位置失效
                        int current = holder.getAdapterPosition();
                        if (current != RecyclerView.NO_POSITION) {
                            mWordList.remove(current);
                            notifyItemRemoved(current);
                        }

                        pop.dismiss();
                        // The message is picked from the flag after the toggle, so a word just
                        // marked mastered reports the move into the mastered list.
                        if (word.isTrashed == false) {
                            Snackbar.make(v, "已移回 全部单词中", Snackbar.LENGTH_SHORT).show();
                        }
                        else {
                            Snackbar.make(v, "已移置 [我的->已掌握的]", Snackbar.LENGTH_SHORT).show();
                        }
                    }
                });

                star.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        word.setStar(!word.isStar);
                        // Rebinding this row redraws the starred background span and the popup
                        // labels it will offer next time.
                        notifyItemChanged(holder.getAdapterPosition());
                        pop.dismiss();
                    }
                });
                copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The clipboard service comes from the application context rather than the
                        // popup's views.
                        ClipboardManager cm = (ClipboardManager) App500.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(ClipData.newPlainText("Label", word.word));
                        pop.dismiss();
                    }
                });
                // Returning true consumes the long press, so the row's click listener does not
                // also open the detail page.
                return true;
            }
        });
    }
    @Override
    public int getItemViewType(int position) {
        // Even positions report type 0 and odd ones type 1, so position 3 gives 1. The layout
        // still comes from isPicMode alone, so both types build the same holder class while
        // RecyclerView keeps a separate recycled pool for each.
        if (position % 2 == 0) {
            return 0;
        } else {
            return 1;
        }
    }
    @Override
    public int getItemCount() {
        return mWordList.size();
    }

    class PicHolder extends RecyclerView.ViewHolder {
        View rootView;
        public PicHolder(@NonNull View itemView) {
            super(itemView);
            this.rootView = itemView;
        }
        public void bind(final Word word) {
            final ImageView pic = rootView.findViewById(R.id.pic);
            final TextView pic_word = rootView.findViewById(R.id.pic_word);
            final TextView pic_mean = rootView.findViewById(R.id.pic_mean);
            Random random = new Random();
            // A new random index is drawn on every bind, so a card can show a different picture
            // each time it is rebound; the file name follows the same word, dash and MD5 scheme as
            // the quiz page.
            int index = 1;
            if(0 != word.pics_length) {
                index = random.nextInt(word.pics_length);
            }
            String url = "https://pics.example/asset/pic/"+ word.word + "-" + Util.MD5(word.word + String.valueOf(index)) + ".jpg";
            // 加载图片
            Picasso.get().load(url)
                    .resize(360, 360)
                    .placeholder(R.drawable.load_pic_ing)
                    .error(R.drawable.load_pic_error)
                    .into(pic);

            SpannableStringBuilder style = new SpannableStringBuilder(word.word);
            if (!TextUtils.isEmpty(word.root)) {
                //设置关注词根的颜色 文字
                int start = word.word.indexOf(word.root);
                // A root not found in the word falls back to the start, so root "xyz" on "cat"
                // gives start 0 and end 3.
                if (-1 == start) start = 0;
                int end = start + word.root.length();

                // The span is applied only when it fits inside the word. "unhappy" with root
                // "happy" gives start 2 and end 7, equal to the length, and is colored. A
                // six-letter root missing from "cat" gives end 6 and is skipped.
                if (end > start && end <= style.length()) {
                    style.setSpan(new ForegroundColorSpan(0xffec808d), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
            // The background span covers the whole spelling and is added after the root color, so
            // a starred word shows both.
            if (word.isStar) {
                // 关注的单词加背景色
                style.setSpan(new BackgroundColorSpan(0xdeffff80), 0, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            pic_word.setText(style);
            pic_mean.setText(word.getMainMean());

            // Visibility is set on every bind because a recycled holder may come from a row bound
            // under a different showMeans value.
            if (showMeans) {
                pic_mean.setVisibility(View.VISIBLE);
            } else {
                pic_mean.setVisibility(View.GONE);
            }
        }

    }
    class WordHolder extends RecyclerView.ViewHolder {
        View rootView;
        public WordHolder(@NonNull final View itemView) {
            super(itemView);
            this.rootView = itemView;
        }
        public void bind(final Word item_word) {
            final TextView wordIndex = rootView.findViewById(R.id.wordIndex);
            final TextView means = rootView.findViewById(R.id.means);
            final TextView lasttime = rootView.findViewById(R.id.lasttime);

            // Root and star spans follow the same rules as PicHolder.bind above.
            SpannableStringBuilder style = new SpannableStringBuilder(item_word.word);
            if (!TextUtils.isEmpty(item_word.root)) {
                //设置关注词根的颜色 文字
                int start = item_word.word.indexOf(item_word.root);
                if (-1 == start) start = 0;
                int end = start + item_word.root.length();

                if (end > start && end <= style.length()) {
                    style.setSpan(new ForegroundColorSpan(0xffec808d), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
            if (item_word.isStar) {
                // 关注的单词加背景色
                style.setSpan(new BackgroundColorSpan(0xdeffff80), 0, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            wordIndex.setText(style);
            means.setText(item_word.getMainMean());
            // A lastTime of zero clears the time label, since holders are recycled between rows.
            if (item_word.lastTime != 0) {
                // lastTime is read by Date as milliseconds since the epoch and turned into display
                // text by Util.getTimeFormatText.
                lasttime.setText(Util.getTimeFormatText(new Date(item_word.lastTime)));
            } else {
                lasttime.setText("");
            }
            if (showMeans) {
                means.setVisibility(View.VISIBLE);
            } else {
                means.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 处理 左右划
     */
    @Override
    public void onItemDismiss(int position, int direction) {
        // position comes from the swipe callback. A left swipe flips the mastered flag on the list
        // entry itself and removes the row; any other direction flips the star and rebinds the row
        // in place.
        if (direction == ItemTouchHelper.LEFT) {
            //删除单词
            if (!mWordList.get(position).isTrashed) {
                mWordList.get(position).setTrashed(true);
            } else {
                mWordList.get(position).setTrashed(false);
            }
            // The entry is read through position for the flag change before it leaves the list, so
            // this order cannot be swapped.
            mWordList.remove(position);
            notifyItemRemoved(position);
        } else {
            //关注单词
            if (mWordList.get(position).isStar) {
                mWordList.get(position).setStar(false);
            } else {
                mWordList.get(position).setStar(true);
            }
            notifyItemChanged(position);
        }
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
    }
}
