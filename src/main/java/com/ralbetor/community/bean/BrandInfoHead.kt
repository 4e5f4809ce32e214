/*
 * Binds THead's type parameter to BrandInfo as a concrete, non-generic subclass.
 */
package com.ralbetor.community.bean

import com.ralbetor.base.data.THead

class BrandInfoHead : THead<BrandInfo>()
