/*
 * Builds one quiz page per word: a picture of the word, four spellings to pick from and a progress
 * label. onBindViewHolder draws three random words from WordLab, adds the answer and shuffles them
 * into the four option views. It loads a picture whose file name is derived from the word and a
 * random picture index. Choosing an option compares its text with the word: a match reveals the
 * meaning in the question view, and a miss shows a toast.
 */
package pub.kaoyan.a502.Adapt;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import pub.kaoyan.a502.R;
import pub.kaoyan.a502.Util;
import pub.kaoyan.a502.model.Word;
import pub.kaoyan.a502.model.WordLab;

public class TestPerDayAdapt extends RecyclerView.Adapter<TestPerDayAdapt.ViewHolder> {
    List<Word> mWords;
    /**
     * Holds only the view from the most recent onCreateViewHolder call.
     */
    View rootView;

    public TestPerDayAdapt(List<Word> mWords ) {
        this.mWords = mWords;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_perday, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final Word word = mWords.get(position);
        final ImageView pic = holder.itemView.findViewById(R.id.wordPic);
        final RadioGroup optionGroup = holder.itemView.findViewById(R.id.optionGroup);
        final TextView option1 = holder.itemView.findViewById(R.id.option1);
        final TextView option2 = holder.itemView.findViewById(R.id.option2);
        final TextView option3 = holder.itemView.findViewById(R.id.option3);
        final TextView option4 = holder.itemView.findViewById(R.id.option4);
        final TextView progress = holder.itemView.findViewById(R.id.progess);

        // Three random words plus the answer give four entries, one for each option view filled
        // below. The shuffle puts the answer at any of indices 0 to 3.
        List<Word> optionList = WordLab.getInstance().getRandomWords(3);
        optionList.add(word);
        Collections.shuffle(optionList);

        Random random = new Random();
        // Index 1 is used when there are no pictures, as in the picture rows, since Random.nextInt
        // throws for a zero bound.
        int index = 1;
        if (0 != word.pics_length) {
            // nextInt(pics_length) picks from 0 to pics_length minus 1; a word with three pictures
            // gets 0, 1 or 2.
            index = random.nextInt(word.pics_length);
        }
        // The file name joins the word, a dash and the MD5 of the word with the index appended;
        // the word "apple" with index 2 hashes "apple2".
        String url = "https://pics.example/asset/pic/" + word.word + "-" + Util.MD5(word.word + String.valueOf(index)) + ".jpg";
        Log.d("ssss", url);
        // 加载图片
        Picasso.get().load(url)
                .resize(960, 960)
                .placeholder(R.drawable.load_pic_ing)
                .error(R.drawable.load_pic_error)
                .into(pic);

        option1.setText(optionList.get(0).word);
        option2.setText(optionList.get(1).word);
        option3.setText(optionList.get(2).word);
        option4.setText(optionList.get(3).word);
        // Progress is position plus one over a fixed total of 5, so position 0 shows "1/5".
        progress.setText(String.valueOf(position+1) + "/5");

        optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button is looked up by id inside this row, and its text is the
                // spelling the shuffle above placed there.
                RadioButton optionCheck = holder.itemView.findViewById(optionGroup.getCheckedRadioButtonId());
                String choice = optionCheck.getText().toString();
                if (choice.equals(word.word)) {
                    TextView Q = holder.itemView.findViewById(R.id.Q);
                    String mean = word.getMainMean();
                    Q.setText("正确!\n"+mean);

                } else {
                    Toast.makeText(holder.itemView.getContext(), "笨蛋，答错啦", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mWords.size();
    }

    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
