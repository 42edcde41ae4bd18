package com.galvolin.core.bean;

import java.io.Serializable;

/**
 * 
 * @Description 所有Bean的基类，务必继承此类
 */
public class Bean implements Serializable {
}
