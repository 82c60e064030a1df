/*
 * Reuses the upper grid's click handling for the lower recommend grid.
 */
package cn.valberex.ui;

//点击下方推荐漫画打开详情
class DownGridItemClickListener extends UpGridItemClickListener {
    DownGridItemClickListener(RecommendFragment fragment) {
        super(fragment);
    }
}
