/*
 * Shows one book's chapters under three fixed groups. Each group is filled from QuestionDao with
 * its own category number, and each row is labelled with that group's percentage. Group positions
 * 0, 1 and 2 pair with categories 2, 3 and 4 and with the Jc, Qh and Dg fields of each Record, and
 * onChildClick and buildChildren both rely on that pairing. onResume rebuilds the groups, lists
 * and adapter from the database, so values written while MyWebView was open show on return. The
 * helper stays open from onCreate to onDestroy.
 */
package com.valnetix.accmiddle;

import android.app.ExpandableListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import com.valnetix.accmiddle.database.QuestionDao;
import com.valnetix.accmiddle.model.Record;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpandableActivity extends ExpandableListActivity {
    private QuestionDao dbHelper;
    /**
     * Chapter records for each group, replaced on every resume. buildChildren and onChildClick
     * read these fields, so they must be loaded before either runs.
     */
    List<Record> chaptersOfGroupOne;
    List<Record> chaptersOfGroupTwo;
    List<Record> chaptersOfGroupThree;
    /**
     * One map per group, with its label under the key "group", which the adapter binds to
     * R.id.group.
     */
    List<Map<String, String>> groupData;
    List<Map<String, String>> childrenOfGroupOne;
    List<Map<String, String>> childrenOfGroupTwo;
    List<Map<String, String>> childrenOfGroupThree;
    List<Map<String, String>> spareChildren;
    SimpleExpandableListAdapter adapter;
    private Context context;
    /**
     * Stays 1 when the intent has no "bookId" extra.
     */
    public int bookId = 1;
    String baseGroupName;
    String baseLevelGroupName;
    String highLevelGroupName;
    Resources resources;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expandable_list);
        context = this;
        resources = getResources();
        dbHelper = new QuestionDao(this);
        dbHelper.open();
        baseGroupName = resources.getString(R.string.base);
        baseLevelGroupName = resources.getString(R.string.base_level);
        highLevelGroupName = resources.getString(R.string.high_level);
        Intent intent = getIntent();
        bookId = intent.getIntExtra("bookId", bookId);

        // Group order fixes the labels: base_level first, high_level second, base third.
        groupData = new ArrayList<Map<String, String>>();
        Map<String, String> groupMap1 = new HashMap<String, String>();
        groupMap1.put("group", baseLevelGroupName);
        Map<String, String> groupMap2 = new HashMap<String, String>();
        groupMap2.put("group", highLevelGroupName);
        Map<String, String> groupMap3 = new HashMap<String, String>();
        groupMap3.put("group", baseGroupName);
        groupData.add(groupMap1);
        groupData.add(groupMap2);
        groupData.add(groupMap3);

        // Categories 2, 3 and 4 feed groups 0, 1 and 2, in that order.
        chaptersOfGroupOne = dbHelper.getChapters(bookId, 2);
        chaptersOfGroupTwo = dbHelper.getChapters(bookId, 3);
        chaptersOfGroupThree = dbHelper.getChapters(bookId, 4);

        // Must run after the chapter lists above are loaded, because buildChildren reads those
        // fields.
        childrenOfGroupOne = buildChildren(1);
        childrenOfGroupTwo = buildChildren(2);
        childrenOfGroupThree = buildChildren(3);

        List<List<Map<String, String>>> childData = new ArrayList<List<Map<String, String>>>();
        childData.add(childrenOfGroupOne);
        childData.add(childrenOfGroupTwo);
        childData.add(childrenOfGroupThree);
        adapter = new SimpleExpandableListAdapter(this, groupData,
                R.layout.groups, new String[]{"group"},
                new int[]{R.id.group}, childData, R.layout.childs,
                new String[]{"child"}, new int[]{R.id.child});

        setListAdapter(adapter);
        // Children are separated by the divider_color drawable, and the first group opens
        // expanded.
        Drawable divider = resources.getDrawable(R.drawable.divider_color);
        getExpandableListView().setChildDivider(divider);
        getExpandableListView().expandGroup(0);
    }

    @Override
    protected void onDestroy() {
        dbHelper.close();
        super.onDestroy();
    }

    @Override
    public boolean setSelectedChild(int groupPosition, int childPosition,
                                    boolean shouldExpandGroup) {
        return super.setSelectedChild(groupPosition, childPosition,
                shouldExpandGroup);
    }

    @Override
    public void setSelectedGroup(int groupPosition) {
        super.setSelectedGroup(groupPosition);

    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {
        List<Record> chapters = new ArrayList<Record>();
        // The adapter has three groups, so only positions 0 to 2 reach here, and each picks the
        // list that built its rows.
        if (groupPosition == 0) {
            chapters = chaptersOfGroupOne;
        } else if (groupPosition == 1) {
            chapters = chaptersOfGroupTwo;
        } else if (groupPosition == 2) {
            chapters = chaptersOfGroupThree;
        }
        String chapterTitle = " " + chapters.get(childPosition).getTitle();
        // Drops the chapter id's last character; for example, "12a" gives "12". An empty chapter id
        // would make substring throw.
        String chapterRank = chapters.get(childPosition).getChapterId().substring(0, chapters.get(childPosition).getChapterId().length() - 1);
        chapterTitle = new StringBuilder(String.format(resources.getString(R.string.current_chapter), chapterRank)).append(chapterTitle).toString();
        // Produces "<group label> - <filled current_chapter pattern> <title>". The pattern is
        // filled with the chapter id minus its last character.
        String title = new StringBuilder(String.valueOf(groupData.get(groupPosition)
                .get("group"))).append(" - ").append(chapterTitle).toString();
        Intent intent = new Intent();
        intent.putExtra("bookId", bookId);
        intent.putExtra("groupPosition", groupPosition);
        // 变量chapterId ，就是我们需要传递过去的参数
        Record chapter = chapters.get(childPosition);
        // Scale and scroll come from the tapped group's own fields, matching the percentage shown
        // in its row.
        if (groupPosition == 0) {
            intent.putExtra("scale", Integer.valueOf(chapter.getJcScale()));
            intent.putExtra("scrolly", Integer.valueOf(chapter.getJcScrollY()));
        } else if (groupPosition == 1) {
            intent.putExtra("scale", Integer.valueOf(chapter.getQhScale()));
            intent.putExtra("scrolly", Integer.valueOf(chapter.getQhScrollY()));
        } else if (groupPosition == 2) {
            intent.putExtra("scale", Integer.valueOf(chapter.getDgScale()));
            intent.putExtra("scrolly", Integer.valueOf(chapter.getDgScrollY()));
        }
        intent.putExtra("childPosition", childPosition);
        intent.putExtra("title", title);
        // The id passed on is the record id, not the chapter id used for display.
        intent.putExtra("chapterId", chapter.getId());
        intent.setClass(this, MyWebView.class);
        startActivity(intent);

        // MyWebView is started in every case, and the superclass's return value is passed back.
        return super
                .onChildClick(parent, v, groupPosition, childPosition, id);
    }

    /**
     * Turns one group's chapter records into adapter rows. Rank 1, 2 or 3 selects both the list
     * and the percent field, and any other rank returns an empty list. Each row fills the
     * current_chapter pattern with the chapter id minus its last character, then adds " <title>
     * (<percent>%)". For example, id "5a", title "T" and percent "40" fill the pattern with "5"
     * and end the row with " T (40%)".
     */
    public List<Map<String, String>> buildChildren(int rank) {
        List<Map<String, String>> children = new ArrayList<Map<String, String>>();
        List<Record> chapters = new ArrayList<Record>();
        if (rank == 1) {
            chapters = chaptersOfGroupOne;
        } else if (rank == 2) {
            chapters = chaptersOfGroupTwo;
        } else if (rank == 3) {
            chapters = chaptersOfGroupThree;
        }
        for (Record chapter : chapters) {
            Map<String, String> child = new HashMap<String, String>();
            String percent = "";
            if (rank == 1) {
                percent = chapter.getJcPercent();
            } else if (rank == 2) {
                percent = chapter.getQhPercent();
            } else if (rank == 3) {
                percent = chapter.getDgPercent();
            }
            String chapterRank = chapter.getChapterId().substring(0, chapter.getChapterId().length() - 1);
            String chapterTitle = new StringBuilder(String.format(resources.getString(R.string.current_chapter), chapterRank)).append(" ").toString();
            child.put("child", new StringBuilder(chapterTitle).append(chapter.title)
                    .append(" (").append(percent).append("%)")
                    .toString());
            children.add(child);
        }
        return children;
    }

    @Override
    protected void onResume() {
        // Repeats the onCreate build, because onResume also runs on return from MyWebView. The
        // fresh lists replace the ones onChildClick reads, so rows and taps stay in step.
        groupData = new ArrayList<Map<String, String>>();
        Map<String, String> groupMap1 = new HashMap<String, String>();
        groupMap1.put("group", baseLevelGroupName);
        Map<String, String> groupMap2 = new HashMap<String, String>();
        groupMap2.put("group", highLevelGroupName);
        Map<String, String> groupMap3 = new HashMap<String, String>();
        groupMap3.put("group", baseGroupName);
        groupData.add(groupMap1);
        groupData.add(groupMap2);
        groupData.add(groupMap3);

        chaptersOfGroupOne = dbHelper.getChapters(bookId, 2);
        chaptersOfGroupTwo = dbHelper.getChapters(bookId, 3);
        chaptersOfGroupThree = dbHelper.getChapters(bookId, 4);

        childrenOfGroupOne = buildChildren(1);
        childrenOfGroupTwo = buildChildren(2);
        childrenOfGroupThree = buildChildren(3);

        List<List<Map<String, String>>> childData = new ArrayList<List<Map<String, String>>>();
        childData.add(childrenOfGroupOne);
        childData.add(childrenOfGroupTwo);
        childData.add(childrenOfGroupThree);
        adapter = new SimpleExpandableListAdapter(this, groupData,
                R.layout.groups, new String[]{"group"},
                new int[]{R.id.group}, childData, R.layout.childs,
                new String[]{"child"}, new int[]{R.id.child});

        setListAdapter(adapter);
        // Group 0 is expanded again on the new adapter.
        adapter.notifyDataSetChanged();
        getExpandableListView().expandGroup(0);
        super.onResume();
        com.umeng.a.g.b(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.a.g.a(context);

    }

}
