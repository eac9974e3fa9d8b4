/*
 * Builds the screen once in onCreate. Entries of the two arrays are paired by index into one map
 * per row, and a SimpleAdapter copies each map's values into the row layout's two text views in
 * the ListView. The title and the up arrow come from the toolbar base class.
 */
package com.free.vpn.common.more.faq;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.free.vpn.common.ui.ToolbarCommonActivity;
import com.vpn.bucks.best.vpn.master.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the questions and answers of the string arrays faq_questions and faq_answers, which must
 * have the same length.
 */
public class FAQActivity extends ToolbarCommonActivity {

    private static final String KEY_QUESTION = "question";
    private static final String KEY_ANSWER = "answer";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        setTitle(R.string.faq_title);

        String[] questions = getResources().getStringArray(R.array.faq_questions);
        String[] answers = getResources().getStringArray(R.array.faq_answers);

        List<Map<String, String>> rows = new ArrayList<>();
        // The loop runs over questions only. Extra answers are ignored, and a shorter answers
        // array throws ArrayIndexOutOfBoundsException at answers[i].
        for (int i = 0; i < questions.length; i++) {
            Map<String, String> row = new HashMap<>();
            row.put(KEY_QUESTION, questions[i]);
            row.put(KEY_ANSWER, answers[i]);
            rows.add(row);
        }

        ListView listView = findViewById(R.id.lv_faq);
        // The keys and the view ids match by position: KEY_QUESTION fills tv_faq_question and
        // KEY_ANSWER fills tv_faq_answer.
        listView.setAdapter(new SimpleAdapter(this, rows, R.layout.item_faq,
                new String[]{KEY_QUESTION, KEY_ANSWER},
                new int[]{R.id.tv_faq_question, R.id.tv_faq_answer}));
    }
}
