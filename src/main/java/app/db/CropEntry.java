package app.db;

//剪切列表框所需对象
public class CropEntry {

    public int id; //记录ID
    public String name; //含后缀名字
    public String path; //对应地址
    public String title; //记录名字
    public int parentId; //父记录ID

    @Override
    public String toString() {
        // Views that display entries through toString show the title, not the name.
        return title;
    }

}
