/*
 * Lists practice questions for one of three modes chosen once in the constructor: favourites,
 * notes or wrong answers. The mode code decides a single view type for every row, and
 * onCreateViewHolder inflates the matching holder. onBindViewHolder pulls a display title from
 * each bean's question JSON before filling the holder. Taps go to an OnTestClickListener, and note
 * rows offer separate open and delete targets.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.TestExerciseBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TestExerciseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private List<TestExerciseBean> list;
    /**
     * Mode code from the caller, which getItemViewType maps to a row type. It never changes, so
     * all rows share one type.
     */
    private int type;

    private static final int TYPE_COLLECT=1;//收藏
    private static final int TYPE_NOTE=2;//笔记
    private static final int TYPE_ERROR=3;//错题

    public TestExerciseAdapter(Context context,int type){
         this.context=context;
         this.type=type;
         this.list=new ArrayList<>();
    }

    /**
     * xList must be non-null, since ArrayList.addAll throws NullPointerException on null.
     */
    public void refreshList(List<TestExerciseBean> xList){
        list.clear();
        list.addAll(xList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Mapping: 4 gives TYPE_COLLECT, 1001 gives TYPE_ERROR, and any other value gives
        // TYPE_NOTE. Example: type 1001 returns 3, so every row becomes an ErrorHolder.
        if(type==4)
            return TYPE_COLLECT;
        return type==1001?TYPE_ERROR:TYPE_NOTE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType){
            case TYPE_NOTE:
                // Note rows use their own layout, which must contain the note container, note text
                // and delete icon ids that NoteHolder looks up.
                holder=new NoteHolder(LayoutInflater.from(context).inflate(R.layout.item_test_exercise_,parent,false));
                break;
            case TYPE_ERROR:
                // Wrong-answer and favourite rows share one layout; ErrorHolder also reads the
                // question-type icon from it.
                holder=new ErrorHolder(LayoutInflater.from(context).inflate(R.layout.item_test_exercise,parent,false));
                break;
            case TYPE_COLLECT:
            default:
                holder=new CollectHolder(LayoutInflater.from(context).inflate(R.layout.item_test_exercise,parent,false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        TestExerciseBean testExerciseBean=list.get(position);
       String testJson= testExerciseBean.getTestJson();
       String title="";
       // Title choice: a missing JSON string shows a parse-failure message. Otherwise Title is
       // used, falling back to FrontTitle when Title is empty. Example: {"FrontTitle":"A"} gives
       // "A", while malformed JSON leaves the title empty.
       if(testJson==null){
           title="试题为空，数据解析失败";
       }else {
           try {
               JSONObject jsonObject=new JSONObject(testJson);
               title=jsonObject.optString("Title");
               // optString returns an empty string, not null, for a missing key, so the length
               // check is what triggers the fallback.
               if(title==null||title.length()==0){
                   title=jsonObject.optString("FrontTitle");
               }
           } catch (JSONException e) {
               e.printStackTrace();
           }
       }

       if (holder instanceof CollectHolder){
           CollectHolder collectHolder=(CollectHolder)holder;

           collectHolder.tvTitle.setText(title);
           holder.itemView.setOnClickListener(view->{
               if(onTestClickListener!=null){
                   onTestClickListener.onCollectClick(position,testExerciseBean);
               }
           });
       }
       if(holder instanceof ErrorHolder){
           ErrorHolder errorHolder=(ErrorHolder)holder;
          errorHolder.tvTitle.setText(title);
           // The icon is set on every bind, so recycled rows always show the wrong-answer marker.
           errorHolder.ivTestType.setImageResource(R.mipmap.icon_error_test);
           holder.itemView.setOnClickListener(view->{
               if(onTestClickListener!=null){
                   onTestClickListener.onErrorClick(position,testExerciseBean);
               }
           });
       }
       if(holder instanceof NoteHolder){
           NoteHolder noteHolder=(NoteHolder)holder;
           noteHolder.tvTitle.setText(title);
           // getUserNoteContent must not return null here, because String.concat throws on a null
           // argument.
           noteHolder.tvNote.setText("笔记：".concat(testExerciseBean.getUserNoteContent()));

           // Note rows attach their listeners to the note area and the delete icon rather than to
           // the whole itemView.
           noteHolder.lyNote.setOnClickListener(view->{
               if(onTestClickListener!=null){
                   onTestClickListener.onNoteClick(position,testExerciseBean);
               }
           });
           noteHolder.ivDelNote.setOnClickListener(view->{
               if(onTestClickListener!=null){
                   onTestClickListener.onDelNoteClick(position,testExerciseBean);
               }
           });
       }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnTestClickListener{
        void onErrorClick(int position,TestExerciseBean bean);
        void onCollectClick(int position,TestExerciseBean bean);
        void onNoteClick(int position,TestExerciseBean bean);
        void onDelNoteClick(int position,TestExerciseBean bean);
    }

    /**
     * Optional; each handler checks it for null at tap time.
     */
    private OnTestClickListener onTestClickListener;

    public void setOnTestClickListener(OnTestClickListener listener){
        this.onTestClickListener=listener;
    }

    static class CollectHolder extends RecyclerView.ViewHolder{
        private TextView tvTitle;

        public CollectHolder(View view){
            super(view);
            // Plain findViewById returns null if the id is absent, so a missing view only fails
            // later, in onBindViewHolder.
            tvTitle=(TextView)view.findViewById(R.id.tv_title);
        }
    }

    static class ErrorHolder extends RecyclerView.ViewHolder{
        private TextView tvTitle;
        private ImageView ivTestType;

        public ErrorHolder(View view){
            super(view);
            tvTitle=(TextView)view.findViewById(R.id.tv_title);
            ivTestType=(ImageView)view.findViewById(R.id.iv_test_type);
        }
    }

    static class NoteHolder extends RecyclerView.ViewHolder{
        private LinearLayout lyNote;
        private TextView tvTitle;
        private TextView tvNote;
        private ImageView ivDelNote;

        public NoteHolder(View view){
            super(view);
            lyNote=(LinearLayout)view.findViewById(R.id.ly_note);
            tvTitle=(TextView)view.findViewById(R.id.tv_title);
            tvNote=(TextView)view.findViewById(R.id.tv_note);
            ivDelNote=(ImageView)view.findViewById(R.id.iv_note_del);
        }

    }
}
