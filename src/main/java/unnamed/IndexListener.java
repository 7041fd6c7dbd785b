package unnamed;

/**
 * 索引自定义监听器
 */

public interface IndexListener {

	/**
	 * 索引监听回调函数
	 * 
	 * @param index
	 *            索引
	 */
	public void onIndexChanged(int index);

}
