package sam.vo.cgs.base;

import sam.types.EntidadeMultitec;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;
import sam.vo.cadastro.Aa64;
import sam.vo.cas.base.Aa601Base;
import sam.vo.cas.base.Aa62Base;
import sam.vo.cas.base.Aa64Base;
import cadastro.Ab02;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab31;
import cadastro.Ab60;
import cadastro.Ab80;

// Accessors load lazy data first; setters report a change (by attribute index) once the record has an id.
public abstract class Ab80Base extends EntidadeMultitec
{

  protected java.lang.String ab80ccendereco;

  protected java.lang.String ab80cccomplem;

  protected java.lang.String ab80ccnumero;

  protected java.lang.String ab80ccbairro;

  protected sam.vo.cadastro.Aa601 aa601ByAb80ccmunicipio;

  protected java.lang.Integer ab80cccp;

  protected sam.vo.cadastro.Aa62 aa62ByAb80cccepcp;

  protected java.lang.String ab80ccean;

  protected java.lang.String ab80ccobs;

  protected java.lang.String ab80ccemail;

  protected sam.vo.cadastro.Aa62 aa62ByAb80cecep;

  protected java.lang.String ab80ceendereco;

  protected java.lang.String ab80cecomplem;

  protected java.lang.String ab80cenumero;

  protected java.lang.String ab80cebairro;

  protected sam.vo.cadastro.Aa601 aa601ByAb80cemunicipio;

  protected sam.vo.cadastro.Aa64 aa64;

  protected Integer ab80cecp;

  protected sam.vo.cadastro.Aa62 aa62ByAb80cecepcp;

  protected java.lang.String ab80ceean;

  protected java.lang.String ab80ceobs;

  protected Integer ab80ceti;

  protected java.lang.String ab80ceni;

  protected java.lang.String ab80ceie;

  protected java.lang.String ab80cniautnfe0;

  protected java.lang.String ab80cniautnfe1;

  protected java.lang.String ab80cniautnfe2;

  protected java.util.Date ab80fpcpra;

  protected java.util.Date ab80fucpra;

  protected sam.types.Decimal ab80fmcpra;

  protected Integer ab80fnfcpra;

  protected java.util.Date ab80fdtcpra;

  protected cadastro.Ab02 ab02ByAb80fport;

  protected cadastro.Ab19 ab19ByAb80foper;

  protected cadastro.Ab18 ab18ByAb80fpcd;

  protected cadastro.Ab31 ab31ByAb80fcondpagto;

  protected cadastro.Ab60 ab60ByAb80ftabpreco;

  protected cadastro.Ab15 ab15ByAb80fviapgto;

  protected cadastro.Ab19 ab19ByAb80framo;

  protected cadastro.Ab80 ab80ByAb80fdespacho;

  protected cadastro.Ab80 ab80ByAb80fredespacho;

  /**
   * Setter for attribute 82. The indexes run consecutively in field order from here, 82 up to 121,
   * so a new field inserted mid-list would shift every later index.
   */
  public void setAb80ccendereco (java.lang.String value)
  {
    // Loading lazy data first matters: otherwise the comparison below would run against an
    // unloaded field and the load would later overwrite the new value.
    if (isLazy()) loadLazy();
    // The change is reported before the field is overwritten; a record without an id (not yet
    // saved) reports nothing, and setting an equal value reports nothing.
    if (this.getValorId() != null && !isEquals(this.ab80ccendereco, value)) informeAlteracao(82);
    this.ab80ccendereco = value;
  }

  /**
   * Getters also load lazy data first, so a read never returns a field that has not been loaded
   * yet.
   */
  public java.lang.String getAb80cccomplem ()
  {
    if (isLazy()) loadLazy();
    return this.ab80cccomplem;
  }

  public void setAb80cccomplem (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80cccomplem, value)) informeAlteracao(83);
    this.ab80cccomplem = value;
  }

  public java.lang.String getAb80ccnumero ()
  {
    if (isLazy()) loadLazy();
    return this.ab80ccnumero;
  }

  public void setAb80ccnumero (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80ccnumero, value)) informeAlteracao(84);
    this.ab80ccnumero = value;
  }

  public java.lang.String getAb80ccbairro ()
  {
    if (isLazy()) loadLazy();
    return this.ab80ccbairro;
  }

  public void setAb80ccbairro (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80ccbairro, value)) informeAlteracao(85);
    this.ab80ccbairro = value;
  }

  /**
   * Returns the concrete Aa601 even though the setter accepts the base type.
   */
  public Aa601 getAa601ByAb80ccmunicipio ()
  {
    if (isLazy()) loadLazy();
    return this.aa601ByAb80ccmunicipio;
  }

  /**
   * Takes the base type but stores the concrete Aa601; attribute 86.
   */
  public void setAa601ByAb80ccmunicipio (Aa601Base value)
  {
    if (isLazy()) loadLazy();
    // Comparison uses isEquals on the reference, so assigning the same related record again is not
    // reported as a change.
    if (this.getValorId() != null && !isEquals(this.aa601ByAb80ccmunicipio, value)) informeAlteracao(86);
    // The cast means a value of the base type that is not an Aa601 fails with ClassCastException,
    // but only after the change has already been reported; null passes through.
    this.aa601ByAb80ccmunicipio = (Aa601)value;
  }

  public java.lang.Integer getAb80cccp ()
  {
    if (isLazy()) loadLazy();
    return this.ab80cccp;
  }

  public void setAb80cccp (java.lang.Integer value)
  {
    if (isLazy()) loadLazy();
    // Attribute 87; null is a valid value and clearing a set value is reported like any other
    // change.
    if (this.getValorId() != null && !isEquals(this.ab80cccp, value)) informeAlteracao(87);
    this.ab80cccp = value;
  }

  public Aa62 getAa62ByAb80cccepcp ()
  {
    if (isLazy()) loadLazy();
    return this.aa62ByAb80cccepcp;
  }

  public void setAa62ByAb80cccepcp (Aa62Base value)
  {
    if (isLazy()) loadLazy();
    // Attribute 88; the value must be an Aa62 or null, or the cast below throws after the change
    // is reported.
    if (this.getValorId() != null && !isEquals(this.aa62ByAb80cccepcp, value)) informeAlteracao(88);
    this.aa62ByAb80cccepcp = (Aa62)value;
  }

  public java.lang.String getAb80ccean ()
  {
    if (isLazy()) loadLazy();
    return this.ab80ccean;
  }

  public void setAb80ccean (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80ccean, value)) informeAlteracao(89);
    this.ab80ccean = value;
  }

  public java.lang.String getAb80ccobs ()
  {
    if (isLazy()) loadLazy();
    return this.ab80ccobs;
  }

  public void setAb80ccobs (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80ccobs, value)) informeAlteracao(90);
    this.ab80ccobs = value;
  }

  public java.lang.String getAb80ccemail ()
  {
    if (isLazy()) loadLazy();
    return this.ab80ccemail;
  }

  public void setAb80ccemail (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80ccemail, value)) informeAlteracao(91);
    this.ab80ccemail = value;
  }

  public Aa62 getAa62ByAb80cecep ()
  {
    if (isLazy()) loadLazy();
    return this.aa62ByAb80cecep;
  }

  /**
   * Attribute 92 begins the second address block, which mirrors the first (82 to 91) field for
   * field.
   */
  public void setAa62ByAb80cecep (Aa62Base value)
  {
    if (isLazy()) loadLazy();
    // Attribute 92; this is a separate link from the one at 100, though both hold Aa62 records.
    if (this.getValorId() != null && !isEquals(this.aa62ByAb80cecep, value)) informeAlteracao(92);
    this.aa62ByAb80cecep = (Aa62)value;
  }

  public java.lang.String getAb80ceendereco ()
  {
    if (isLazy()) loadLazy();
    return this.ab80ceendereco;
  }

  public void setAb80ceendereco (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80ceendereco, value)) informeAlteracao(93);
    this.ab80ceendereco = value;
  }

  public java.lang.String getAb80cecomplem ()
  {
    if (isLazy()) loadLazy();
    return this.ab80cecomplem;
  }

  public void setAb80cecomplem (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80cecomplem, value)) informeAlteracao(94);
    this.ab80cecomplem = value;
  }

  public java.lang.String getAb80cenumero ()
  {
    if (isLazy()) loadLazy();
    return this.ab80cenumero;
  }

  public void setAb80cenumero (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80cenumero, value)) informeAlteracao(95);
    this.ab80cenumero = value;
  }

  public java.lang.String getAb80cebairro ()
  {
    if (isLazy()) loadLazy();
    return this.ab80cebairro;
  }

  public void setAb80cebairro (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80cebairro, value)) informeAlteracao(96);
    this.ab80cebairro = value;
  }

  public Aa601 getAa601ByAb80cemunicipio ()
  {
    if (isLazy()) loadLazy();
    return this.aa601ByAb80cemunicipio;
  }

  public void setAa601ByAb80cemunicipio (Aa601Base value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.aa601ByAb80cemunicipio, value)) informeAlteracao(97);
    this.aa601ByAb80cemunicipio = (Aa601)value;
  }

  public Aa64 getAa64 ()
  {
    if (isLazy()) loadLazy();
    return this.aa64;
  }

  public void setAa64 (Aa64Base value)
  {
    if (isLazy()) loadLazy();
    // Attribute 98; the value must be an Aa64 or null, or the cast throws.
    if (this.getValorId() != null && !isEquals(this.aa64, value)) informeAlteracao(98);
    this.aa64 = (Aa64)value;
  }

  public Integer getAb80cecp ()
  {
    if (isLazy()) loadLazy();
    return this.ab80cecp;
  }

  public void setAb80cecp (Integer value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80cecp, value)) informeAlteracao(99);
    this.ab80cecp = value;
  }

  public Aa62 getAa62ByAb80cecepcp ()
  {
    if (isLazy()) loadLazy();
    return this.aa62ByAb80cecepcp;
  }

  public void setAa62ByAb80cecepcp (Aa62Base value)
  {
    if (isLazy()) loadLazy();
    // Attribute 100; distinct from the link at 92 and the one at 88.
    if (this.getValorId() != null && !isEquals(this.aa62ByAb80cecepcp, value)) informeAlteracao(100);
    this.aa62ByAb80cecepcp = (Aa62)value;
  }

  public java.lang.String getAb80ceean ()
  {
    if (isLazy()) loadLazy();
    return this.ab80ceean;
  }

  public void setAb80ceean (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80ceean, value)) informeAlteracao(101);
    this.ab80ceean = value;
  }

  public java.lang.String getAb80ceobs ()
  {
    if (isLazy()) loadLazy();
    return this.ab80ceobs;
  }

  public void setAb80ceobs (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80ceobs, value)) informeAlteracao(102);
    this.ab80ceobs = value;
  }

  /**
   * Attribute 103 on read side; stored as a nullable Integer, so callers must handle null before
   * unboxing.
   */
  public Integer getAb80ceti ()
  {
    if (isLazy()) loadLazy();
    return this.ab80ceti;
  }

  public void setAb80ceti (Integer value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80ceti, value)) informeAlteracao(103);
    this.ab80ceti = value;
  }

  public java.lang.String getAb80ceni ()
  {
    if (isLazy()) loadLazy();
    return this.ab80ceni;
  }

  public void setAb80ceni (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80ceni, value)) informeAlteracao(104);
    this.ab80ceni = value;
  }

  public java.lang.String getAb80ceie ()
  {
    if (isLazy()) loadLazy();
    return this.ab80ceie;
  }

  public void setAb80ceie (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80ceie, value)) informeAlteracao(105);
    this.ab80ceie = value;
  }

  public java.lang.String getAb80cniautnfe0 ()
  {
    if (isLazy()) loadLazy();
    return this.ab80cniautnfe0;
  }

  public void setAb80cniautnfe0 (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    // Attributes 106, 107 and 108 belong to the three parallel fields ending in 0, 1 and 2; keep
    // their order matched.
    if (this.getValorId() != null && !isEquals(this.ab80cniautnfe0, value)) informeAlteracao(106);
    this.ab80cniautnfe0 = value;
  }

  public java.lang.String getAb80cniautnfe1 ()
  {
    if (isLazy()) loadLazy();
    return this.ab80cniautnfe1;
  }

  public void setAb80cniautnfe1 (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80cniautnfe1, value)) informeAlteracao(107);
    this.ab80cniautnfe1 = value;
  }

  public java.lang.String getAb80cniautnfe2 ()
  {
    if (isLazy()) loadLazy();
    return this.ab80cniautnfe2;
  }

  public void setAb80cniautnfe2 (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80cniautnfe2, value)) informeAlteracao(108);
    this.ab80cniautnfe2 = value;
  }

  /**
   * Dates are stored by reference as given; attributes 109, 110 and 113 report changes only when
   * isEquals sees a difference.
   */
  public java.util.Date getAb80fpcpra ()
  {
    if (isLazy()) loadLazy();
    return this.ab80fpcpra;
  }

  public void setAb80fpcpra (java.util.Date value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80fpcpra, value)) informeAlteracao(109);
    this.ab80fpcpra = value;
  }

  public java.util.Date getAb80fucpra ()
  {
    if (isLazy()) loadLazy();
    return this.ab80fucpra;
  }

  public void setAb80fucpra (java.util.Date value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80fucpra, value)) informeAlteracao(110);
    this.ab80fucpra = value;
  }

  public sam.types.Decimal getAb80fmcpra ()
  {
    if (isLazy()) loadLazy();
    return this.ab80fmcpra;
  }

  public void setAb80fmcpra (sam.types.Decimal value)
  {
    if (isLazy()) loadLazy();
    // Attribute 111; equality of Decimal values is decided by isEquals, not by reference.
    if (this.getValorId() != null && !isEquals(this.ab80fmcpra, value)) informeAlteracao(111);
    this.ab80fmcpra = value;
  }

  public Integer getAb80fnfcpra ()
  {
    if (isLazy()) loadLazy();
    return this.ab80fnfcpra;
  }

  public void setAb80fnfcpra (Integer value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80fnfcpra, value)) informeAlteracao(112);
    this.ab80fnfcpra = value;
  }

  public java.util.Date getAb80fdtcpra ()
  {
    if (isLazy()) loadLazy();
    return this.ab80fdtcpra;
  }

  public void setAb80fdtcpra (java.util.Date value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80fdtcpra, value)) informeAlteracao(113);
    this.ab80fdtcpra = value;
  }

  public Ab02 getAb02ByAb80fport ()
  {
    if (isLazy()) loadLazy();
    return this.ab02ByAb80fport;
  }

  public void setAb02ByAb80fport (Ab02Base value)
  {
    if (isLazy()) loadLazy();
    // Attribute 114; the value must be an Ab02 or null, or the cast throws after reporting.
    if (this.getValorId() != null && !isEquals(this.ab02ByAb80fport, value)) informeAlteracao(114);
    this.ab02ByAb80fport = (Ab02)value;
  }

  public Ab19 getAb19ByAb80foper ()
  {
    if (isLazy()) loadLazy();
    return this.ab19ByAb80foper;
  }

  public void setAb19ByAb80foper (Ab19Base value)
  {
    if (isLazy()) loadLazy();
    // Attribute 115; this field and the one at 120 both hold Ab19 records under separate indexes.
    if (this.getValorId() != null && !isEquals(this.ab19ByAb80foper, value)) informeAlteracao(115);
    this.ab19ByAb80foper = (Ab19)value;
  }

  public Ab18 getAb18ByAb80fpcd ()
  {
    if (isLazy()) loadLazy();
    return this.ab18ByAb80fpcd;
  }

  public void setAb18ByAb80fpcd (Ab18Base value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab18ByAb80fpcd, value)) informeAlteracao(116);
    this.ab18ByAb80fpcd = (Ab18)value;
  }

  public Ab31 getAb31ByAb80fcondpagto ()
  {
    if (isLazy()) loadLazy();
    return this.ab31ByAb80fcondpagto;
  }

  public void setAb31ByAb80fcondpagto (Ab31Base value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab31ByAb80fcondpagto, value)) informeAlteracao(117);
    this.ab31ByAb80fcondpagto = (Ab31)value;
  }

  public Ab60 getAb60ByAb80ftabpreco ()
  {
    if (isLazy()) loadLazy();
    return this.ab60ByAb80ftabpreco;
  }

  public void setAb60ByAb80ftabpreco (Ab60Base value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab60ByAb80ftabpreco, value)) informeAlteracao(118);
    this.ab60ByAb80ftabpreco = (Ab60)value;
  }

  public Ab15 getAb15ByAb80fviapgto ()
  {
    if (isLazy()) loadLazy();
    return this.ab15ByAb80fviapgto;
  }

  public void setAb15ByAb80fviapgto (Ab15Base value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab15ByAb80fviapgto, value)) informeAlteracao(119);
    this.ab15ByAb80fviapgto = (Ab15)value;
  }

  public Ab19 getAb19ByAb80framo ()
  {
    if (isLazy()) loadLazy();
    return this.ab19ByAb80framo;
  }

  public void setAb19ByAb80framo (Ab19Base value)
  {
    if (isLazy()) loadLazy();
    // Attribute 120; the second Ab19 link, independent of the one at 115.
    if (this.getValorId() != null && !isEquals(this.ab19ByAb80framo, value)) informeAlteracao(120);
    this.ab19ByAb80framo = (Ab19)value;
  }

  public Ab80 getAb80ByAb80fdespacho ()
  {
    if (isLazy()) loadLazy();
    return this.ab80ByAb80fdespacho;
  }

  /**
   * Links to another record of this same type; attribute 121. Nothing here stops a record from
   * pointing at itself.
   */
  public void setAb80ByAb80fdespacho (Ab80Base value)
  {
    if (isLazy()) loadLazy();
    // Last index reported by this class; a further field would take 122.
    if (this.getValorId() != null && !isEquals(this.ab80ByAb80fdespacho, value)) informeAlteracao(121);
    this.ab80ByAb80fdespacho = (Ab80)value;
  }

  /**
   * Getter only; this class declares no setter for this field, so no attribute index is reported
   * for it here.
   */
  public Ab80 getAb80ByAb80fredespacho ()
  {
    if (isLazy()) loadLazy();
    return this.ab80ByAb80fredespacho;
  }
}
