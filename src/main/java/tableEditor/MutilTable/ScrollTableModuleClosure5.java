package tableEditor.MutilTable;

// 下一页按钮：同翻页面板，鼠标在上面时保持翻页面板显示，离开后由计时器隐藏
final class ScrollTableModuleClosure5 extends ScrollTableModuleClosure3 {
	ScrollTableModuleClosure5(ScrollTableModule scrollTableModule) {
		super(scrollTableModule);
	}
}
