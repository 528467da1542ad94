-- tableEditor 模板库 (PostgreSQL)；可重复执行
-- 小表头
create table if not exists p_th (
	thid integer primary key,
	have_line integer,
	vert integer,
	type integer,
	width integer,
	height integer,
	name varchar,
	print_width integer,
	print_height integer,
	x integer,
	y integer,
	isPrintSet integer,
	isShowBorder integer
);

-- 小表头的单元格
create table if not exists p_th_node (
	nid integer,
	thid integer,
	text varchar,
	text1 varchar,
	code varchar,
	font_size integer,
	vert integer,
	lugx integer,
	lugy integer,
	rdgx integer,
	rdgy integer,
	flag integer,
	align integer,
	font_style integer,
	foreground varchar,
	background varchar,
	line_width real,
	up_unit varchar,
	down_unit varchar,
	edit_Sign integer,
	text_Hori integer,
	text_Vert integer,
	type_def integer,
	dateFormat varchar,
	isShowKalendar integer,
	left_unit varchar,
	right_unit varchar,
	border_line varchar,
	primary key (thid, nid)
);

-- 小表头的行高、列宽
create table if not exists p_th_weight (
	thid integer,
	wid integer,
	isrow integer,
	no integer,
	weight integer,
	primary key (thid, wid)
);

-- 大表头（颜色为 ARGB 整数）
create table if not exists p_large_th (
	lthid integer primary key,
	type integer,
	name varchar,
	title varchar,
	width integer,
	height integer,
	font varchar,
	text_color integer,
	line_color integer
);

-- 大表头中的小表头
create table if not exists p_lth_des (
	lthid integer,
	thid integer,
	no integer,
	start_x integer,
	start_y integer,
	width integer,
	height integer,
	primary key (lthid, no)
);

-- 序列化的表头对象
create table if not exists tableeditor_obj (
	id integer primary key,
	tableeditor bytea
);

-- DBConnect 用 select sysdate from dual 检查连接
create or replace view dual as select current_timestamp as sysdate;
