/*
 * Backs a RecyclerView listing FileDir entries, each an icon resource, a name and a folder flag.
 * onCreateViewHolder inflates webdav_item into a FileHolder. onBindViewHolder fills in the icon,
 * the name and a file or folder label, then attaches a MenuClickListener carrying the entry. The
 * list is held by reference, so callers must notify the adapter after changing it.
 */
package app.books.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.book.kindle.R;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import app.click.MenuClickListener;

public class CircleCropTransform extends RecyclerView.Adapter {


    //上下文

    public Context context;


    //数据集
    public List<FileDir> data;






    public CircleCropTransform(List<FileDir> data) {
        this.data = data;


    }

    //创建UI
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The context comes from the first parent seen and is reused for every later inflation.
        if (context == null) {
            context = parent.getContext();
        }

        View view;

        view = LayoutInflater.from(context).inflate(R.layout.webdav_item, parent, false);


        return new FileHolder(view);
    }

    //绑定信息
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        FileHolder aboutListAdapter = (FileHolder) holder;

        FileDir fileDir = data.get(position);

        // The FileDir int field is an image resource id, applied directly to the icon view.
        aboutListAdapter.onResponse.setImageResource(fileDir.context);




        //文件或文件夹名
        aboutListAdapter.context.setText(fileDir.data);

        //类型
        if (fileDir.onResponse){
            // The folder flag picks the label shown under the name: the folder text when true, the
            // file text otherwise.
            aboutListAdapter.data.setText("文件夹");
        }else aboutListAdapter.data.setText("文件");


        //item点击监听
        aboutListAdapter.card.setOnClickListener(new MenuClickListener(3,  fileDir));
    }

    //item数量
    @Override
    public int getItemCount() {
        return data.size();
    }




    public final class FileHolder  extends RecyclerView.ViewHolder {
        public ImageView onResponse;

        public TextView data;

        public TextView context;

        public MaterialCardView card ;

        public FileHolder(View view) {
            super(view);
            // The whole card, found by the car id, is the click target set during binding.
            this.card = view.findViewById(R.id.car);

            this.context = view.findViewById(R.id.file_name);

            this.data = view.findViewById(R.id.file_type);

            this.onResponse = view.findViewById(R.id.file_icon);
        }


    }

    //图标资源 文件名 是否为文件夹
    public static class FileDir {
        public  String data;

        public int context;

        public boolean onResponse;

        public FileDir(int context, String data, boolean onResponse) {
            this.context = context;
            this.data = data;
            this.onResponse = onResponse;
        }
    }

}
