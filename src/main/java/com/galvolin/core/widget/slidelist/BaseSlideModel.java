package com.galvolin.core.widget.slidelist;

import com.galvolin.core.bean.Bean;

/**
 * 侧滑列表的条目数据: keeps the row view that shows it, so the row can be closed from the data.
 * The view is not part of the data: it is neither serialized nor sent as JSON.
 */
public class BaseSlideModel extends Bean {

    public transient StaredSlideView slideView;
}
