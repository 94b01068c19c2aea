package com.taltenia.gun_sound.component.detail_gun.gdx.graphic.layers

import gdxbase.GdxApp

/**
 * Thực hiện render hình ảnh của syraTra đơn giản, không có hiệu ứng hay âm thanh riêng
 */
class SimpleLayer(gdxApp: GdxApp) : Layer(gdxApp)
