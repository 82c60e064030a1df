package cn.falconnect.usercenter.controller.collect;

// Stand-in for the user-centre SDK's collected item.
public class CollectItem {
    public int id;
    public String name, desc;
}
