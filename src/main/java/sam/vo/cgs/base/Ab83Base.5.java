package sam.vo.cgs.base;

import sam.types.EntidadeMultitec;
import sam.vo.cadastro.Aa44;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;
import sam.vo.cas.base.Aa44Base;
import sam.vo.cas.base.Aa601Base;
import sam.vo.cas.base.Aa62Base;
import cadastro.Ab19;
import cadastro.Ab45;

/**
 * Abstract base holding the fields of this entity, each behind an accessor that first loads lazy
 * state and whose setter reports a change code. Change codes run from 150 for ab83txsat up to 197
 * for ab83digcta, one per setter and never shared, so a new field needs its own unused code.
 */
public abstract class Ab83Base extends EntidadeMultitec {

  // Atributos----------------------------------------------------------------------------------------

  /**
   *  TX SAT
   */
  protected sam.types.Decimal  ab83txsat;
   
  protected java.lang.String  ab83revez;
   
  protected java.lang.Integer  ab83contribinss;
   
  protected sam.types.Decimal  ab83txempr;
   
  protected sam.types.Decimal  ab83txauton;
   
  protected sam.types.Decimal  ab83txterc;
   
  protected sam.types.Decimal  ab83txfrete;
   
  protected Ab19  ab19ByAb83vincemp;
   
  protected Aa44  aa44;
   
  protected Ab19  ab19ByAb83oco;
   
  protected java.util.Date  ab83dtic;
   
  protected java.util.Date  ab83dtfc;
   
  protected java.lang.String  ab83ut;
   
  protected Ab19  ab19ByAb83cr;
   
  protected Ab19  ab19ByAb83tsrais;
   
  protected Ab19  ab19ByAb83admisrais;
   
  protected java.lang.Integer  ab83aprendiz;
   
  protected java.lang.Integer  ab83estagiario;
   
  protected java.lang.Integer  ab83estnat;
   
  protected java.lang.Integer  ab83estnivel;
   
  protected java.lang.String  ab83estareaatu;
   
  protected java.lang.String  ab83estapolseg;
   
  protected sam.types.Decimal  ab83estvlrbolsa;
   
  protected java.util.Date  ab83estdtterm;
   
  protected java.lang.String  ab83estcpfsup;
   
  protected java.lang.String  ab83estnomesup;
   
  protected java.lang.String  ab83ieecnpj;
   
  protected java.lang.String  ab83ieenome;
   
  protected java.lang.String  ab83ieeendereco;
   
  protected java.lang.String  ab83ieenumero;
   
  protected java.lang.String  ab83ieebairro;
   
  protected Aa62  aa62ByAb83ieecep;
   
  protected Aa601  aa601ByAb83ieemunicipio;
   
  protected java.lang.String  ab83aiecnpj;
   
  protected java.lang.String  ab83aienome;
   
  protected java.lang.String  ab83aieendereco;
   
  protected java.lang.String  ab83aienumero;
   
  protected java.lang.String  ab83aiebairro;
   
  protected Aa62  aa62ByAb83aiecep;
   
  protected Aa601  aa601ByAb83aiemunicipio;
   
  protected java.lang.String  ab83cipa;
   
  protected java.util.Date  ab83dtmolestia;
   
  protected java.util.Date  ab83dtexmedico;
   
  protected java.lang.Integer  ab83pat;
   
  protected java.lang.Integer  ab83alvara;
   
  protected Ab45  ab45;
   
  protected java.lang.String  ab83conta;
   
  protected java.lang.String  ab83digcta;
   
  protected java.lang.String  ab83agencia;
   
  	// Getters and Setters------------------------------------------------------------------------------

  /**
   * Set Tx sat
   */
  public void setAb83txsat(sam.types.Decimal ab83txsat) {
     // Loading lazy state before the comparison matters: without it the old value read below could
     // be the unloaded default, a real change could go unreported, and the later load could
     // overwrite the value set here.
     if (isLazy()) loadLazy();  	 

     // A change is reported only when the entity already has an id. A new entity with a null id
     // takes values silently, so setting fields while building an unsaved entity never counts as
     // an alteration.
     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83txsat,ab83txsat)) 
  	        this.informeAlteracao(150);
     // The assignment happens whether or not a change was reported, so setting an equal value is
     // harmless and costs only the comparison.
     this.ab83txsat = ab83txsat;
  }
  
  /**
   * Every getter loads lazy state first, so reading a field on an entity that has not been loaded
   * yet returns the stored value instead of null.
   */
  public java.lang.String getAb83revez() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83revez;
  }
  
  /**
   * Set Revez
   */
  public void setAb83revez(java.lang.String ab83revez) {
     // Same order as every setter in this class: load, compare against the old value, report code
     // 151 on a difference, then assign.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83revez,ab83revez)) 
  	        this.informeAlteracao(151);
     this.ab83revez = ab83revez;
  }
  
  public java.lang.Integer getAb83contribinss() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83contribinss;
  }
  
  /**
   * Set Contribuição Inss
   */
  public void setAb83contribinss(java.lang.Integer ab83contribinss) {
     if (isLazy()) loadLazy();  	 

     // Code 152. The comparison goes through isEquals rather than ==, so two distinct Integer
     // objects with the same value are not reported as a change, as long as isEquals compares by
     // value.
     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83contribinss,ab83contribinss)) 
  	        this.informeAlteracao(152);
     this.ab83contribinss = ab83contribinss;
  }
  
  public sam.types.Decimal getAb83txempr() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83txempr;
  }
  
  /**
   * Setter for ab83txempr, reporting change code 153; it has no descriptive comment unlike its
   * neighbours.
   */
  public void setAb83txempr(sam.types.Decimal ab83txempr) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83txempr,ab83txempr)) 
  	        this.informeAlteracao(153);
     this.ab83txempr = ab83txempr;
  }
  
  public sam.types.Decimal getAb83txauton() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83txauton;
  }
  
  /**
   * Set Autonomos
   */
  public void setAb83txauton(sam.types.Decimal ab83txauton) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83txauton,ab83txauton)) 
  	        this.informeAlteracao(154);
     this.ab83txauton = ab83txauton;
  }
  
  public sam.types.Decimal getAb83txterc() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83txterc;
  }
  
  /**
   * Set Terceiros
   */
  public void setAb83txterc(sam.types.Decimal ab83txterc) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83txterc,ab83txterc)) 
  	        this.informeAlteracao(155);
     this.ab83txterc = ab83txterc;
  }
  
  public sam.types.Decimal getAb83txfrete() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83txfrete;
  }
  
  /**
   * Set Frete
   */
  public void setAb83txfrete(sam.types.Decimal ab83txfrete) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83txfrete,ab83txfrete)) 
  	        this.informeAlteracao(156);
     this.ab83txfrete = ab83txfrete;
  }
  
  public Ab19 getAb19ByAb83vincemp() {
     if (isLazy()) loadLazy();  	
  	  return this.ab19ByAb83vincemp;
  }
  
  /**
   * Set Tipo de vínculo com a previdencia social
   */
  public void setAb19ByAb83vincemp(Ab19Base  ab19ByAb83vincemp) {
     // Accepts the base type Ab19Base but stores an Ab19 through a cast, so passing an Ab19Base
     // that is not an Ab19 throws ClassCastException at the assignment. The change has already
     // been reported by then, so the report can precede a failed set. A null argument casts
     // without error.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab19ByAb83vincemp,ab19ByAb83vincemp)) 
  	        this.informeAlteracao(157);
     // The getter returns Ab19, so the cast keeps the stored type in line with what
     // getAb19ByAb83vincemp hands back.
     this.ab19ByAb83vincemp = (Ab19) ab19ByAb83vincemp;
  }
  
  public Aa44 getAa44() {
     if (isLazy()) loadLazy();  	
  	  return this.aa44;
  }
  
  /**
   * Set Cargo
   */
  public void setAa44(Aa44Base  aa44) {
     // Code 158. The cast to Aa44 below has the same rule as the other reference setters: the
     // argument must really be an Aa44 or null.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.aa44,aa44)) 
  	        this.informeAlteracao(158);
     this.aa44 = (Aa44) aa44;
  }
  
  /**
   * Four separate Ab19 references (vincemp, oco, cr, tsrais, admisrais) share one type; each one
   * has its own field and its own change code, so mixing them up reports the wrong alteration.
   */
  public Ab19 getAb19ByAb83oco() {
     if (isLazy()) loadLazy();  	
  	  return this.ab19ByAb83oco;
  }
  
  /**
   * Set OCUPAÇÃO
   */
  public void setAb19ByAb83oco(Ab19Base  ab19ByAb83oco) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab19ByAb83oco,ab19ByAb83oco)) 
  	        this.informeAlteracao(159);
     this.ab19ByAb83oco = (Ab19) ab19ByAb83oco;
  }
  
  public java.util.Date getAb83dtic() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83dtic;
  }
  
  /**
   * Set Data inicio de Contribuição
   */
  public void setAb83dtic(java.util.Date ab83dtic) {
     // Code 160. There is no check here that the start date comes before the end date set through
     // setAb83dtfc; the two are stored independently.
     if (isLazy()) loadLazy();  	 

     // For Date fields isEquals decides equality, and the Date object passed in is the one stored,
     // so a caller that mutates it later changes this entity without any report.
     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83dtic,ab83dtic)) 
  	        this.informeAlteracao(160);
     this.ab83dtic = ab83dtic;
  }
  
  public java.util.Date getAb83dtfc() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83dtfc;
  }
  
  /**
   * Set Data finalização de Contribuição
   */
  public void setAb83dtfc(java.util.Date ab83dtfc) {
     // Code 161, the end-date counterpart of code 160.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83dtfc,ab83dtfc)) 
  	        this.informeAlteracao(161);
     this.ab83dtfc = ab83dtfc;
  }
  
  public java.lang.String getAb83ut() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83ut;
  }
  
  /**
   * Set UT
   */
  public void setAb83ut(java.lang.String ab83ut) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83ut,ab83ut)) 
  	        this.informeAlteracao(162);
     this.ab83ut = ab83ut;
  }
  
  public Ab19 getAb19ByAb83cr() {
     if (isLazy()) loadLazy();  	
  	  return this.ab19ByAb83cr;
  }
  
  /**
   * Set CR
   */
  public void setAb19ByAb83cr(Ab19Base  ab19ByAb83cr) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab19ByAb83cr,ab19ByAb83cr)) 
  	        this.informeAlteracao(163);
     this.ab19ByAb83cr = (Ab19) ab19ByAb83cr;
  }
  
  public Ab19 getAb19ByAb83tsrais() {
     if (isLazy()) loadLazy();  	
  	  return this.ab19ByAb83tsrais;
  }
  
  /**
   * Set TSRAIS
   */
  public void setAb19ByAb83tsrais(Ab19Base  ab19ByAb83tsrais) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab19ByAb83tsrais,ab19ByAb83tsrais)) 
  	        this.informeAlteracao(164);
     this.ab19ByAb83tsrais = (Ab19) ab19ByAb83tsrais;
  }
  
  public Ab19 getAb19ByAb83admisrais() {
     if (isLazy()) loadLazy();  	
  	  return this.ab19ByAb83admisrais;
  }
  
  /**
   * Set Forma de admissão RAIS
   */
  public void setAb19ByAb83admisrais(Ab19Base  ab19ByAb83admisrais) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab19ByAb83admisrais,ab19ByAb83admisrais)) 
  	        this.informeAlteracao(165);
     this.ab19ByAb83admisrais = (Ab19) ab19ByAb83admisrais;
  }
  
  public java.lang.Integer getAb83aprendiz() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83aprendiz;
  }
  
  /**
   * Set Aprendiz
   */
  public void setAb83aprendiz(java.lang.Integer ab83aprendiz) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83aprendiz,ab83aprendiz)) 
  	        this.informeAlteracao(166);
     this.ab83aprendiz = ab83aprendiz;
  }
  
  public java.lang.Integer getAb83estagiario() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83estagiario;
  }
  
  /**
   * Set Estagio
   */
  public void setAb83estagiario(java.lang.Integer ab83estagiario) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83estagiario,ab83estagiario)) 
  	        this.informeAlteracao(167);
     this.ab83estagiario = ab83estagiario;
  }
  
  public java.lang.Integer getAb83estnat() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83estnat;
  }
  
  /**
   * Set Natureza
   */
  public void setAb83estnat(java.lang.Integer ab83estnat) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83estnat,ab83estnat)) 
  	        this.informeAlteracao(168);
     this.ab83estnat = ab83estnat;
  }
  
  public java.lang.Integer getAb83estnivel() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83estnivel;
  }
  
  /**
   * Set Nível
   */
  public void setAb83estnivel(java.lang.Integer ab83estnivel) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83estnivel,ab83estnivel)) 
  	        this.informeAlteracao(169);
     this.ab83estnivel = ab83estnivel;
  }
  
  public java.lang.String getAb83estareaatu() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83estareaatu;
  }
  
  /**
   * Set Area
   */
  public void setAb83estareaatu(java.lang.String ab83estareaatu) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83estareaatu,ab83estareaatu)) 
  	        this.informeAlteracao(170);
     this.ab83estareaatu = ab83estareaatu;
  }
  
  public java.lang.String getAb83estapolseg() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83estapolseg;
  }
  
  /**
   * Set Apólice de Seguros
   */
  public void setAb83estapolseg(java.lang.String ab83estapolseg) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83estapolseg,ab83estapolseg)) 
  	        this.informeAlteracao(171);
     this.ab83estapolseg = ab83estapolseg;
  }
  
  public sam.types.Decimal getAb83estvlrbolsa() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83estvlrbolsa;
  }
  
  /**
   * Set Valor da bolsa de estudos
   */
  public void setAb83estvlrbolsa(sam.types.Decimal ab83estvlrbolsa) {
     // Code 172. Values of the decimal type are stored as given; there is no rounding or range
     // check on the amount.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83estvlrbolsa,ab83estvlrbolsa)) 
  	        this.informeAlteracao(172);
     this.ab83estvlrbolsa = ab83estvlrbolsa;
  }
  
  public java.util.Date getAb83estdtterm() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83estdtterm;
  }
  
  /**
   * Set Data finalização do estagio
   */
  public void setAb83estdtterm(java.util.Date ab83estdtterm) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83estdtterm,ab83estdtterm)) 
  	        this.informeAlteracao(173);
     this.ab83estdtterm = ab83estdtterm;
  }
  
  public java.lang.String getAb83estcpfsup() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83estcpfsup;
  }
  
  /**
   * Set CPF do supervisor
   */
  public void setAb83estcpfsup(java.lang.String ab83estcpfsup) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83estcpfsup,ab83estcpfsup)) 
  	        this.informeAlteracao(174);
     this.ab83estcpfsup = ab83estcpfsup;
  }
  
  public java.lang.String getAb83estnomesup() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83estnomesup;
  }
  
  /**
   * Set Nome do supervisor
   */
  public void setAb83estnomesup(java.lang.String ab83estnomesup) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83estnomesup,ab83estnomesup)) 
  	        this.informeAlteracao(175);
     this.ab83estnomesup = ab83estnomesup;
  }
  
  /**
   * Get CNPJ da instituição de ensino
   */
  public java.lang.String getAb83ieecnpj() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83ieecnpj;
  }
  
  /**
   * Set IE/ENSINO/CNPJ
   */
  public void setAb83ieecnpj(java.lang.String ab83ieecnpj) {
     // Code 176. The CNPJ is kept as a plain String with no format or check-digit validation in
     // this class.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83ieecnpj,ab83ieecnpj)) 
  	        this.informeAlteracao(176);
     this.ab83ieecnpj = ab83ieecnpj;
  }
  
  public java.lang.String getAb83ieenome() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83ieenome;
  }
  
  /**
   * Set Nome da instituição de ensino
   */
  public void setAb83ieenome(java.lang.String ab83ieenome) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83ieenome,ab83ieenome)) 
  	        this.informeAlteracao(177);
     this.ab83ieenome = ab83ieenome;
  }
  
  public java.lang.String getAb83ieeendereco() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83ieeendereco;
  }
  
  /**
   * Set Endereço da instituição de ensino
   */
  public void setAb83ieeendereco(java.lang.String ab83ieeendereco) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83ieeendereco,ab83ieeendereco)) 
  	        this.informeAlteracao(178);
     this.ab83ieeendereco = ab83ieeendereco;
  }
  
  public java.lang.String getAb83ieenumero() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83ieenumero;
  }
  
  /**
   * Set Numero do endereço da instituição de ensino
   */
  public void setAb83ieenumero(java.lang.String ab83ieenumero) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83ieenumero,ab83ieenumero)) 
  	        this.informeAlteracao(179);
     this.ab83ieenumero = ab83ieenumero;
  }
  
  public java.lang.String getAb83ieebairro() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83ieebairro;
  }
  
  /**
   * Set Bairro da instituição de ensino
   */
  public void setAb83ieebairro(java.lang.String ab83ieebairro) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83ieebairro,ab83ieebairro)) 
  	        this.informeAlteracao(180);
     this.ab83ieebairro = ab83ieebairro;
  }
  
  public Aa62 getAa62ByAb83ieecep() {
     if (isLazy()) loadLazy();  	
  	  return this.aa62ByAb83ieecep;
  }
  
  /**
   * Set CEP da instituição de ensino
   */
  public void setAa62ByAb83ieecep(Aa62Base  aa62ByAb83ieecep) {
     // Code 181. Like the other Aa62 and Aa601 setters, the argument must be the concrete subtype
     // or null, because of the cast below.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.aa62ByAb83ieecep,aa62ByAb83ieecep)) 
  	        this.informeAlteracao(181);
     this.aa62ByAb83ieecep = (Aa62) aa62ByAb83ieecep;
  }
  
  public Aa601 getAa601ByAb83ieemunicipio() {
     if (isLazy()) loadLazy();  	
  	  return this.aa601ByAb83ieemunicipio;
  }
  
  /**
   * Set Municipio da instituiçaõ de ensino
   */
  public void setAa601ByAb83ieemunicipio(Aa601Base  aa601ByAb83ieemunicipio) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.aa601ByAb83ieemunicipio,aa601ByAb83ieemunicipio)) 
  	        this.informeAlteracao(182);
     this.aa601ByAb83ieemunicipio = (Aa601) aa601ByAb83ieemunicipio;
  }
  
  /**
   * Get CNPJ da agente integrador de estagios
   */
  public java.lang.String getAb83aiecnpj() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83aiecnpj;
  }
  
  /**
   * Set AIE/ENSINO/CNPJ
   */
  public void setAb83aiecnpj(java.lang.String ab83aiecnpj) {
     // Code 183. The aie group of fields (codes 183 to 189) mirrors the iee group (codes 176 to
     // 182) field for field, so changes to one group usually need a matching change to the other.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83aiecnpj,ab83aiecnpj)) 
  	        this.informeAlteracao(183);
     this.ab83aiecnpj = ab83aiecnpj;
  }
  
  public java.lang.String getAb83aienome() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83aienome;
  }
  
  /**
   * Set Nome da agente integrador de estagios
   */
  public void setAb83aienome(java.lang.String ab83aienome) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83aienome,ab83aienome)) 
  	        this.informeAlteracao(184);
     this.ab83aienome = ab83aienome;
  }
  
  public java.lang.String getAb83aieendereco() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83aieendereco;
  }
  
  /**
   * Set Endereço da agente integrador de estagios
   */
  public void setAb83aieendereco(java.lang.String ab83aieendereco) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83aieendereco,ab83aieendereco)) 
  	        this.informeAlteracao(185);
     this.ab83aieendereco = ab83aieendereco;
  }
  
  public java.lang.String getAb83aienumero() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83aienumero;
  }
  
  /**
   * Set Numero do endereço da agente integrador de estagios
   */
  public void setAb83aienumero(java.lang.String ab83aienumero) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83aienumero,ab83aienumero)) 
  	        this.informeAlteracao(186);
     this.ab83aienumero = ab83aienumero;
  }
  
  public java.lang.String getAb83aiebairro() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83aiebairro;
  }
  
  /**
   * Set Bairro da agente integrador de estagios
   */
  public void setAb83aiebairro(java.lang.String ab83aiebairro) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83aiebairro,ab83aiebairro)) 
  	        this.informeAlteracao(187);
     this.ab83aiebairro = ab83aiebairro;
  }
  
  public Aa62 getAa62ByAb83aiecep() {
     if (isLazy()) loadLazy();  	
  	  return this.aa62ByAb83aiecep;
  }
  
  /**
   * Set CEP da agente integrador de estagios
   */
  public void setAa62ByAb83aiecep(Aa62Base  aa62ByAb83aiecep) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.aa62ByAb83aiecep,aa62ByAb83aiecep)) 
  	        this.informeAlteracao(188);
     this.aa62ByAb83aiecep = (Aa62) aa62ByAb83aiecep;
  }
  
  public Aa601 getAa601ByAb83aiemunicipio() {
     if (isLazy()) loadLazy();  	
  	  return this.aa601ByAb83aiemunicipio;
  }
  
  /**
   * Set Municipio da agente integrador de estagios
   */
  public void setAa601ByAb83aiemunicipio(Aa601Base  aa601ByAb83aiemunicipio) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.aa601ByAb83aiemunicipio,aa601ByAb83aiemunicipio)) 
  	        this.informeAlteracao(189);
     this.aa601ByAb83aiemunicipio = (Aa601) aa601ByAb83aiemunicipio;
  }
  
  public java.lang.String getAb83cipa() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83cipa;
  }
  
  /**
   * Set CIPA
   */
  public void setAb83cipa(java.lang.String ab83cipa) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83cipa,ab83cipa)) 
  	        this.informeAlteracao(190);
     this.ab83cipa = ab83cipa;
  }
  
  public java.util.Date getAb83dtmolestia() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83dtmolestia;
  }
  
  /**
   * Set SST
   */
  public void setAb83dtmolestia(java.util.Date ab83dtmolestia) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83dtmolestia,ab83dtmolestia)) 
  	        this.informeAlteracao(191);
     this.ab83dtmolestia = ab83dtmolestia;
  }
  
  public java.util.Date getAb83dtexmedico() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83dtexmedico;
  }
  
  /**
   * Set Atestado
   */
  public void setAb83dtexmedico(java.util.Date ab83dtexmedico) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83dtexmedico,ab83dtexmedico)) 
  	        this.informeAlteracao(192);
     this.ab83dtexmedico = ab83dtexmedico;
  }
  
  public java.lang.Integer getAb83pat() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83pat;
  }
  
  /**
   * Set Contratada PAT
   */
  public void setAb83pat(java.lang.Integer ab83pat) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83pat,ab83pat)) 
  	        this.informeAlteracao(193);
     this.ab83pat = ab83pat;
  }
  
  /**
   * Get ALVARA
   */
  public java.lang.Integer getAb83alvara() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83alvara;
  }
  
  /**
   * Setter for ab83alvara, code 194; no descriptive comment exists for it, only for its getter.
   */
  public void setAb83alvara(java.lang.Integer ab83alvara) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83alvara,ab83alvara)) 
  	        this.informeAlteracao(194);
     this.ab83alvara = ab83alvara;
  }
  
  /**
   * Get Local de pagamento
   */
  public Ab45 getAb45() {
     if (isLazy()) loadLazy();  	
  	  return this.ab45;
  }
  
  /**
   * Code 195. The argument must be an Ab45 or null, because of the cast below.
   */
  public void setAb45(Ab45Base  ab45) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab45,ab45)) 
  	        this.informeAlteracao(195);
     this.ab45 = (Ab45) ab45;
  }
  
  public java.lang.String getAb83conta() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83conta;
  }
  
  /**
   * Set Nr Conta
   */
  public void setAb83conta(java.lang.String ab83conta) {
     // Code 196. Account number, check digit and branch are Strings, so leading zeros are kept as
     // entered.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83conta,ab83conta)) 
  	        this.informeAlteracao(196);
     this.ab83conta = ab83conta;
  }
  
  public java.lang.String getAb83digcta() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83digcta;
  }
  
  /**
   * Set Digito Conta
   */
  public void setAb83digcta(java.lang.String ab83digcta) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83digcta,ab83digcta)) 
  	        this.informeAlteracao(197);
     this.ab83digcta = ab83digcta;
  }
  
  /**
   * Only a getter exists for ab83agencia in this class, so the branch field is read through here
   * while the other banking fields also have setters with change codes up to 197.
   */
  public java.lang.String getAb83agencia() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83agencia;
  }

}
