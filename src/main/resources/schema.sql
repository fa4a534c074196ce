-- The database the app uses (Microsoft SQL Server, database DB78_waw): only the tables, views and
-- columns that the app reads or writes, plus keys. No rows. Runs as it is on SQL Server (GO
-- separates the batches, as sqlcmd and SSMS expect) and in the stand-in (stubs/src/sqlserver).
--
-- Numbers that the app sends as quoted float text ('2.0', '1.5E7') go into float columns.
-- Images are Base64 text in nvarchar(max) columns.
-- TanggalFakturJual holds the invoice time exactly as CONVERT(VARCHAR(19), GETDATE(), 120) gives it
-- ('yyyy-mm-dd hh:mi:ss'); it is compared as text, so it is varchar(19) wherever it occurs.
-- Enable is a bit: the app compares it with 'True'/'False' and inserts 'true'.

CREATE TABLE tbMitra (
    IdMitra nvarchar(50) NOT NULL PRIMARY KEY
);

CREATE TABLE tbKonsumen (
    Email nvarchar(100) NOT NULL PRIMARY KEY,
    IdMitra nvarchar(50) NULL,
    Pwd nvarchar(200) NULL,
    NamaOutlet nvarchar(100) NULL,
    AlamatOutlet nvarchar(500) NULL,
    TeleponOutlet nvarchar(50) NULL,
    NamaKonsumen nvarchar(100) NULL,
    TeleponKonsumen nvarchar(50) NULL,
    NamaBank nvarchar(100) NULL,
    PemilikRekening nvarchar(100) NULL,
    NoRekening nvarchar(50) NULL,
    Status nvarchar(20) NULL,
    JatuhTempo int NULL,
    Enable bit NULL,
    Kota nvarchar(100) NULL
);

CREATE TABLE tbProduct (
    IdProduct nvarchar(50) NOT NULL PRIMARY KEY,
    NamaProduct nvarchar(200) NULL,
    KategoriProduct nvarchar(50) NULL,
    MerekProduct nvarchar(50) NULL,
    TypeProduct nvarchar(100) NULL,
    IdSatuan nvarchar(20) NULL,
    NamaSatuan nvarchar(50) NULL,
    IdWarna nvarchar(20) NULL,
    NamaWarna nvarchar(50) NULL,
    HargaUser float NULL,
    HargaOutlet float NULL,
    Enable bit NULL,
    GambarList nvarchar(max) NULL,
    GambarProduct nvarchar(max) NULL,
    Gambar1 nvarchar(max) NULL,
    Gambar2 nvarchar(max) NULL,
    Gambar3 nvarchar(max) NULL,
    Deskripsi1 nvarchar(2000) NULL,
    Deskripsi2 nvarchar(2000) NULL,
    Deskripsi3 nvarchar(2000) NULL,
    Processor nvarchar(100) NULL,
    Ram nvarchar(100) NULL,
    Internal nvarchar(100) NULL,
    Layar nvarchar(100) NULL,
    Kamera nvarchar(100) NULL,
    OS nvarchar(100) NULL
);

-- The cart: one row per customer and product.
CREATE TABLE tbDummy (
    Email nvarchar(100) NOT NULL,
    IdProduct nvarchar(50) NOT NULL,
    QtyBooking float NULL,
    TotalHargaBarang float NULL,
    HargaJualBooking float NULL,
    DiskonItemBooking float NULL,
    TanggalWaktuBooking datetime NULL,
    CONSTRAINT PK_tbDummy PRIMARY KEY (Email, IdProduct)
);

-- Stock batches, used oldest first (order by Tanggal).
CREATE TABLE tbStokAll (
    IdProduct nvarchar(50) NOT NULL,
    IdSupplier nvarchar(50) NOT NULL,
    Tanggal datetime NOT NULL,
    Qty float NULL,
    HargaBeli float NULL,
    CONSTRAINT PK_tbStokAll PRIMARY KEY (IdProduct, IdSupplier, Tanggal)
);

-- Stock movements; Unix numbers them in order of insertion.
CREATE TABLE tbArusStok (
    Unix int IDENTITY(1,1) NOT NULL PRIMARY KEY,
    Tanggal datetime NULL,
    NoFaktur nvarchar(50) NULL,
    DariKe nvarchar(100) NULL,
    IdProduct nvarchar(50) NULL,
    Qty float NULL,
    SisaStok float NULL,
    Keterangan nvarchar(50) NULL,
    IdUser nvarchar(50) NULL
);

CREATE TABLE tbPenjualan (
    NoFakturJual int IDENTITY(1,1) NOT NULL PRIMARY KEY,
    TanggalFakturJual varchar(19) NULL,
    TanggalJTFaktur datetime NULL,
    Email nvarchar(100) NULL,
    IdMitra nvarchar(50) NULL,
    TotalJual float NULL,
    DiskonGlobal float NULL,
    Status nvarchar(50) NULL
);

-- Sales lines, tied to their tbPenjualan row by (Email, TanggalFakturJual).
CREATE TABLE tbDetailPenjualan (
    Email nvarchar(100) NOT NULL,
    TanggalFakturJual varchar(19) NOT NULL,
    IdProduct nvarchar(50) NOT NULL,
    QtyJual float NULL,
    HargaJual float NULL,
    DiskonItem float NULL,
    CONSTRAINT PK_tbDetailPenjualan PRIMARY KEY (Email, TanggalFakturJual, IdProduct)
);

CREATE TABLE tbDetailPiutang (
    NoFakturJual int NOT NULL PRIMARY KEY,
    TanggalFakturJual varchar(19) NULL,
    TotalPiutang float NULL,
    TotalBayar float NULL,
    Keterangan nvarchar(100) NULL
);

-- Profit per sold stock batch (a sale taking several batches writes several rows).
CREATE TABLE tbLabaRugi (
    NoFakturJual int NULL,
    TanggalFakturJual varchar(19) NULL,
    IdProduct nvarchar(50) NULL,
    Qty float NULL,
    HargaBeli float NULL,
    HargaJual float NULL,
    DiskonItem float NULL,
    LabaRugi float NULL,
    IdSupplier nvarchar(50) NULL,
    TanggalStok datetime NULL
);

CREATE TABLE tbSlide (
    Kode nvarchar(10) NOT NULL PRIMARY KEY,
    Slide1 nvarchar(max) NULL,
    Slide2 nvarchar(max) NULL,
    Slide3 nvarchar(max) NULL
);

CREATE TABLE tbInfoRefund (
    InfoRefund nvarchar(max) NULL
);
GO

-- Products as the app lists and shows them; Enable is tbProduct.Enable itself.
CREATE VIEW ViewProduct AS
SELECT IdProduct, NamaProduct, KategoriProduct, MerekProduct, HargaUser, HargaOutlet, NamaWarna,
       Enable, GambarProduct, Gambar1, Gambar2, Gambar3, Deskripsi1, Deskripsi2, Deskripsi3,
       Processor, Ram, Internal, Layar, Kamera, OS
FROM tbProduct;
GO

-- The cart with product data and the customer's IdMitra and Status.
CREATE VIEW ViewDummy AS
SELECT d.Email, d.IdProduct, d.QtyBooking, d.TotalHargaBarang, d.HargaJualBooking,
       d.DiskonItemBooking, d.TanggalWaktuBooking, p.KategoriProduct, p.NamaProduct, p.TypeProduct,
       p.MerekProduct, p.IdSatuan, p.IdWarna, p.NamaSatuan, p.NamaWarna, k.IdMitra, k.Status
FROM tbDummy d
JOIN tbProduct p ON p.IdProduct = d.IdProduct
JOIN tbKonsumen k ON k.Email = d.Email;
GO

-- Sales lines with product names, as the order detail screen shows them.
CREATE VIEW ViewPenjualan AS
SELECT d.Email, d.TanggalFakturJual, d.IdProduct, p.NamaProduct, p.NamaWarna, d.HargaJual, d.QtyJual
FROM tbDetailPenjualan d
JOIN tbProduct p ON p.IdProduct = d.IdProduct;
GO
