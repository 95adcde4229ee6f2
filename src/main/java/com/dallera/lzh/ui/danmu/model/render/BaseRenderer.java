package com.dallera.lzh.ui.danmu.model.render;

/**
 * base renderer
 */
abstract class BaseRenderer {
}
