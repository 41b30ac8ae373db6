package com.pribevex.stockscanner.flavour.pennystocks;

import static org.junit.Assert.assertEquals;

import com.pribevex.stockscanner.AppTest;
import com.pribevex.stockscanner.app.App;

import org.junit.Test;

public class TmpFlavourTest extends AppTest {
    @Test
    public void pkg() {
        assertEquals("com.pribevex.pennystocks", App.getPackage());
    }
}
