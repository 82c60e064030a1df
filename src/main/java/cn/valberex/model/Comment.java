/*
 * A single comment; time is in milliseconds, as the adapter formats it.
 */
package cn.valberex.model;

public class Comment {
    public int id;
    public String user;
    public String content;
    public long time;
}
