package tableEditor.MutilTable;

// 上一页按钮：同翻页面板，鼠标在上面时保持翻页面板显示，离开后由计时器隐藏
final class ScrollTableModuleClosure4 extends ScrollTableModuleClosure3 {
	ScrollTableModuleClosure4(ScrollTableModule scrollTableModule) {
		super(scrollTableModule);
	}
}
