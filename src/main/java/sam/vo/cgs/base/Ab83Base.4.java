package sam.vo.cgs.base;

import sam.vo.cadastro.Aa45;
import sam.vo.cas.base.Aa45Base;
import cadastro.Ab88;
import cadastro.Ab89;
import cadastro.Ab94;
import cadastro.Ab96;
import cadastro.Ab97;
import cadastro.Ab98;

/** Vinculo Empregaticio - tabela AB83.
* Cada setter carrega o objeto se ainda estiver pendente de carga e, se a entidade
* ja tiver id, informa a alteracao do campo pelo seu numero.
**/
@SuppressWarnings("all")
public abstract class Ab83Base extends sam.types.EntidadeMultitec {

    
    /**Data de Admissao**/        
    protected java.util.Date ab83dtadmis;
    
    protected Integer ab83segdesemp;
    
    /**Data de Transferencia**/        
    protected java.util.Date ab83dttransf;
    
    protected Aa45 aa45;
    
    protected Integer ab83indadmis;
    
    /**Natureza de Atividade**/   
    protected Integer ab83natativ;
    
    /**Regime de Jornada de Trabalho**/        
    protected Integer ab83regjor;
    
    /**Data de Aposentadoria**/        
    protected java.util.Date ab83dtapos;
    
    /**Quantidade de Horas**/        
    protected Integer ab83hs;
    
    protected Ab98 ab98;
    
    protected Integer ab83salfv;
    
    /**Descricao do salario**/    
    protected String ab83saldescr;
    
    /**Valor do salario**/    
    protected sam.types.Decimal ab83salvlr;
    
    /**Tipo de salario**/        
    protected Integer ab83saltipo;
    
    /**Tipo de previdencia**/        
    protected Integer ab83tpprev;
    
    protected Integer ab83vt0;
    
    protected Integer ab83vt1;
    
    protected Integer ab83vt2;
    
    protected Integer ab83vt3;
    
    protected Integer ab83vt4;
    
    protected Integer ab83dvt;
    
    /**Mes da data base**/        
    protected Integer ab83mesdtbase;
    
    protected sam.types.Decimal ab83txconf;
    
    protected Ab96 ab96ByAb83sindass1;
    
    protected Ab96 ab96ByAb83sindass2;
    
    /**Sindicato da filiacao sindical**/    
    protected Ab96 ab96ByAb83sindsindical;
    
    /**Sindicato da contribuicao assistencial**/    
    protected Ab96 ab96ByAb83sindassist;
    
    protected Ab96 ab96ByAb83sindconfed;
    
    protected Integer ab83tsind;
    
    protected Integer ab83cs;
    
    protected Ab97 ab97;
    
    protected java.util.Date ab83dttmpserv;
    
    protected Integer ab83ci;
    
    protected Ab94 ab94;
    
    protected java.util.Date ab83dtres;
    
    protected java.util.Date ab83dtpgres;
    
    protected String ab83saque;
    
    protected String ab83homol;
    
    protected java.util.Date ab83dthomol;
    
    protected java.util.Date ab83dtprojres;
    
    protected Ab88 ab88;
    
    protected Integer ab83sca;
    
    protected Ab89 ab89;
    
    protected Integer ab83aplichor;
    
    /**Tipo de Horario de Trabalho**/        
    protected Integer ab83tphor;
    
    protected String ab83hc;
    
    protected String ab83hd;
    
    /**Saldo do FGTS**/        
    protected sam.types.Decimal ab83sdofgts;
    
    /**Conta vinculada ao FGTS**/        
    protected String ab83contafgts;
    
    /**Taxa do FGTS**/        
    protected sam.types.Decimal ab83txfgts;
    
    protected sam.types.Decimal ab83txsat;
    
    

	/**
	 * The admission date is reported as field 100, the first of a run that goes up by one per
	 * field in declaration order, through 149 for ab83txfgts.
	 */
	public void setAb83dtadmis( java.util.Date ab83dtadmis) {
		// The load comes before the comparison below, so the new value is compared with the stored
		// value and not with a field that has not been loaded yet.
		if(isLazy()) {
			loadLazy();
		}
		// An entity with no id reports no change; the value is only assigned.
		if(getValorId()!=null)
	        if(!isEquals(this.ab83dtadmis, ab83dtadmis) ) {
				// Each field has its own number. Reusing or renumbering one would report the
				// change under a different field.
				informeAlteracao(100);
	        }
		// The value is stored whether or not a change was reported, including null.
		this.ab83dtadmis = ab83dtadmis;
	}
	/**
	 * Each getter loads the object first, so the value it returns is never the empty state of an
	 * object still waiting to be loaded.
	 */
	public Integer getAb83segdesemp() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83segdesemp;
	}
	/**
	 * Reported as field 101.
	 */
	public void setAb83segdesemp( Integer ab83segdesemp) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83segdesemp, ab83segdesemp) ) {
				informeAlteracao(101);
	        }
		this.ab83segdesemp = ab83segdesemp;
	}
	public java.util.Date getAb83dttransf() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83dttransf;
	}
	/**
	 * Reported as field 102.
	 */
	public void setAb83dttransf( java.util.Date ab83dttransf) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83dttransf, ab83dttransf) ) {
				informeAlteracao(102);
	        }
		this.ab83dttransf = ab83dttransf;
	}
	public Aa45 getAa45() {
		if(isLazy()) {
			loadLazy();
		}
		return aa45;
	}
	/**
	 * The parameter is the base type, but the field holds the concrete Aa45. Passing a base
	 * instance that is not an Aa45 fails with ClassCastException at the cast. Null passes the cast
	 * and clears the reference.
	 */
	public void setAa45(Aa45Base _aa45) {
		if(isLazy()) {
			loadLazy();
		}
		// The current reference is compared with the argument before the cast, so a change is
		// reported even if the cast that follows fails.
		if(getValorId()!=null)
	        if(!isEquals(aa45, _aa45) ) {
		    	informeAlteracao(103);
	    	}
		// The assignment runs only after the change is reported, so a failing cast leaves the old
		// reference in place but the change already informed.
		aa45 = (Aa45) _aa45;
	}
	public Integer getAb83indadmis() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83indadmis;
	}
	/**
	 * Reported as field 104.
	 */
	public void setAb83indadmis( Integer ab83indadmis) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83indadmis, ab83indadmis) ) {
				informeAlteracao(104);
	        }
		this.ab83indadmis = ab83indadmis;
	}
	public Integer getAb83natativ() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83natativ;
	}
	/**
	 * Reported as field 105.
	 */
	public void setAb83natativ( Integer ab83natativ) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83natativ, ab83natativ) ) {
				informeAlteracao(105);
	        }
		this.ab83natativ = ab83natativ;
	}
	public Integer getAb83regjor() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83regjor;
	}
	/**
	 * Reported as field 106.
	 */
	public void setAb83regjor( Integer ab83regjor) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83regjor, ab83regjor) ) {
				informeAlteracao(106);
	        }
		this.ab83regjor = ab83regjor;
	}
	public java.util.Date getAb83dtapos() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83dtapos;
	}
	/**
	 * Reported as field 107.
	 */
	public void setAb83dtapos( java.util.Date ab83dtapos) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83dtapos, ab83dtapos) ) {
				informeAlteracao(107);
	        }
		this.ab83dtapos = ab83dtapos;
	}
	public Integer getAb83hs() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83hs;
	}
	/**
	 * Reported as field 108.
	 */
	public void setAb83hs( Integer ab83hs) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83hs, ab83hs) ) {
				informeAlteracao(108);
	        }
		this.ab83hs = ab83hs;
	}
	public Ab98 getAb98() {
		if(isLazy()) {
			loadLazy();
		}
		return ab98;
	}
	/**
	 * Same pattern as setAa45: the base type is cast to Ab98, and the change is reported as field
	 * 109.
	 */
	public void setAb98(Ab98Base _ab98) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(ab98, _ab98) ) {
		    	informeAlteracao(109);
	    	}
		ab98 = (Ab98) _ab98;
	}
	public Integer getAb83salfv() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83salfv;
	}
	/**
	 * Reported as field 110.
	 */
	public void setAb83salfv( Integer ab83salfv) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83salfv, ab83salfv) ) {
				informeAlteracao(110);
	        }
		this.ab83salfv = ab83salfv;
	}
	public String getAb83saldescr() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83saldescr;
	}
	/**
	 * Reported as field 111.
	 */
	public void setAb83saldescr( String ab83saldescr) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83saldescr, ab83saldescr) ) {
				informeAlteracao(111);
	        }
		this.ab83saldescr = ab83saldescr;
	}
	public sam.types.Decimal getAb83salvlr() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83salvlr;
	}
	/**
	 * Reported as field 112.
	 */
	public void setAb83salvlr( sam.types.Decimal ab83salvlr) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83salvlr, ab83salvlr) ) {
				informeAlteracao(112);
	        }
		this.ab83salvlr = ab83salvlr;
	}
	public Integer getAb83saltipo() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83saltipo;
	}
	/**
	 * Reported as field 113.
	 */
	public void setAb83saltipo( Integer ab83saltipo) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83saltipo, ab83saltipo) ) {
				informeAlteracao(113);
	        }
		this.ab83saltipo = ab83saltipo;
	}
	public Integer getAb83tpprev() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83tpprev;
	}
	/**
	 * Reported as field 114.
	 */
	public void setAb83tpprev( Integer ab83tpprev) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83tpprev, ab83tpprev) ) {
				informeAlteracao(114);
	        }
		this.ab83tpprev = ab83tpprev;
	}
	public Integer getAb83vt0() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83vt0;
	}
	/**
	 * The five ab83vt fields are reported as fields 115 to 119, in suffix order 0 to 4.
	 */
	public void setAb83vt0( Integer ab83vt0) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83vt0, ab83vt0) ) {
				informeAlteracao(115);
	        }
		this.ab83vt0 = ab83vt0;
	}
	public Integer getAb83vt1() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83vt1;
	}
	public void setAb83vt1( Integer ab83vt1) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83vt1, ab83vt1) ) {
				informeAlteracao(116);
	        }
		this.ab83vt1 = ab83vt1;
	}
	public Integer getAb83vt2() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83vt2;
	}
	public void setAb83vt2( Integer ab83vt2) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83vt2, ab83vt2) ) {
				informeAlteracao(117);
	        }
		this.ab83vt2 = ab83vt2;
	}
	public Integer getAb83vt3() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83vt3;
	}
	public void setAb83vt3( Integer ab83vt3) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83vt3, ab83vt3) ) {
				informeAlteracao(118);
	        }
		this.ab83vt3 = ab83vt3;
	}
	public Integer getAb83vt4() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83vt4;
	}
	public void setAb83vt4( Integer ab83vt4) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83vt4, ab83vt4) ) {
				informeAlteracao(119);
	        }
		this.ab83vt4 = ab83vt4;
	}
	public Integer getAb83dvt() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83dvt;
	}
	/**
	 * Reported as field 120.
	 */
	public void setAb83dvt( Integer ab83dvt) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83dvt, ab83dvt) ) {
				informeAlteracao(120);
	        }
		this.ab83dvt = ab83dvt;
	}
	public Integer getAb83mesdtbase() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83mesdtbase;
	}
	/**
	 * Reported as field 121.
	 */
	public void setAb83mesdtbase( Integer ab83mesdtbase) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83mesdtbase, ab83mesdtbase) ) {
				informeAlteracao(121);
	        }
		this.ab83mesdtbase = ab83mesdtbase;
	}
	public sam.types.Decimal getAb83txconf() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83txconf;
	}
	/**
	 * Reported as field 122.
	 */
	public void setAb83txconf( sam.types.Decimal ab83txconf) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83txconf, ab83txconf) ) {
				informeAlteracao(122);
	        }
		this.ab83txconf = ab83txconf;
	}
	public Ab96 getAb96ByAb83sindass1() {
		if(isLazy()) {
			loadLazy();
		}
		return ab96ByAb83sindass1;
	}
	/**
	 * The five Ab96 references are separate fields, reported as 123 to 127. They are not
	 * interchangeable, even though they share one type. Each one casts its base argument to Ab96.
	 */
	public void setAb96ByAb83sindass1(Ab96Base _ab96ByAb83sindass1) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(ab96ByAb83sindass1, _ab96ByAb83sindass1) ) {
		    	informeAlteracao(123);
	    	}
		ab96ByAb83sindass1 = (Ab96) _ab96ByAb83sindass1;
	}
	public Ab96 getAb96ByAb83sindass2() {
		if(isLazy()) {
			loadLazy();
		}
		return ab96ByAb83sindass2;
	}
	public void setAb96ByAb83sindass2(Ab96Base _ab96ByAb83sindass2) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(ab96ByAb83sindass2, _ab96ByAb83sindass2) ) {
		    	informeAlteracao(124);
	    	}
		ab96ByAb83sindass2 = (Ab96) _ab96ByAb83sindass2;
	}
	public Ab96 getAb96ByAb83sindsindical() {
		if(isLazy()) {
			loadLazy();
		}
		return ab96ByAb83sindsindical;
	}
	public void setAb96ByAb83sindsindical(Ab96Base _ab96ByAb83sindsindical) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(ab96ByAb83sindsindical, _ab96ByAb83sindsindical) ) {
		    	informeAlteracao(125);
	    	}
		ab96ByAb83sindsindical = (Ab96) _ab96ByAb83sindsindical;
	}
	public Ab96 getAb96ByAb83sindassist() {
		if(isLazy()) {
			loadLazy();
		}
		return ab96ByAb83sindassist;
	}
	public void setAb96ByAb83sindassist(Ab96Base _ab96ByAb83sindassist) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(ab96ByAb83sindassist, _ab96ByAb83sindassist) ) {
		    	informeAlteracao(126);
	    	}
		ab96ByAb83sindassist = (Ab96) _ab96ByAb83sindassist;
	}
	public Ab96 getAb96ByAb83sindconfed() {
		if(isLazy()) {
			loadLazy();
		}
		return ab96ByAb83sindconfed;
	}
	public void setAb96ByAb83sindconfed(Ab96Base _ab96ByAb83sindconfed) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(ab96ByAb83sindconfed, _ab96ByAb83sindconfed) ) {
		    	informeAlteracao(127);
	    	}
		ab96ByAb83sindconfed = (Ab96) _ab96ByAb83sindconfed;
	}
	public Integer getAb83tsind() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83tsind;
	}
	/**
	 * Reported as field 128.
	 */
	public void setAb83tsind( Integer ab83tsind) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83tsind, ab83tsind) ) {
				informeAlteracao(128);
	        }
		this.ab83tsind = ab83tsind;
	}
	public Integer getAb83cs() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83cs;
	}
	/**
	 * Reported as field 129.
	 */
	public void setAb83cs( Integer ab83cs) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83cs, ab83cs) ) {
				informeAlteracao(129);
	        }
		this.ab83cs = ab83cs;
	}
	public Ab97 getAb97() {
		if(isLazy()) {
			loadLazy();
		}
		return ab97;
	}
	/**
	 * The base argument is cast to Ab97, and the change is reported as field 130.
	 */
	public void setAb97(Ab97Base _ab97) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(ab97, _ab97) ) {
		    	informeAlteracao(130);
	    	}
		ab97 = (Ab97) _ab97;
	}
	public java.util.Date getAb83dttmpserv() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83dttmpserv;
	}
	/**
	 * Reported as field 131.
	 */
	public void setAb83dttmpserv( java.util.Date ab83dttmpserv) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83dttmpserv, ab83dttmpserv) ) {
				informeAlteracao(131);
	        }
		this.ab83dttmpserv = ab83dttmpserv;
	}
	public Integer getAb83ci() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83ci;
	}
	/**
	 * Reported as field 132.
	 */
	public void setAb83ci( Integer ab83ci) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83ci, ab83ci) ) {
				informeAlteracao(132);
	        }
		this.ab83ci = ab83ci;
	}
	public Ab94 getAb94() {
		if(isLazy()) {
			loadLazy();
		}
		return ab94;
	}
	/**
	 * The base argument is cast to Ab94, and the change is reported as field 133.
	 */
	public void setAb94(Ab94Base _ab94) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(ab94, _ab94) ) {
		    	informeAlteracao(133);
	    	}
		ab94 = (Ab94) _ab94;
	}
	public java.util.Date getAb83dtres() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83dtres;
	}
	/**
	 * Reported as field 134.
	 */
	public void setAb83dtres( java.util.Date ab83dtres) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83dtres, ab83dtres) ) {
				informeAlteracao(134);
	        }
		this.ab83dtres = ab83dtres;
	}
	public java.util.Date getAb83dtpgres() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83dtpgres;
	}
	/**
	 * Reported as field 135.
	 */
	public void setAb83dtpgres( java.util.Date ab83dtpgres) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83dtpgres, ab83dtpgres) ) {
				informeAlteracao(135);
	        }
		this.ab83dtpgres = ab83dtpgres;
	}
	public String getAb83saque() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83saque;
	}
	/**
	 * Reported as field 136.
	 */
	public void setAb83saque( String ab83saque) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83saque, ab83saque) ) {
				informeAlteracao(136);
	        }
		this.ab83saque = ab83saque;
	}
	public String getAb83homol() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83homol;
	}
	/**
	 * Reported as field 137.
	 */
	public void setAb83homol( String ab83homol) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83homol, ab83homol) ) {
				informeAlteracao(137);
	        }
		this.ab83homol = ab83homol;
	}
	public java.util.Date getAb83dthomol() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83dthomol;
	}
	/**
	 * Reported as field 138.
	 */
	public void setAb83dthomol( java.util.Date ab83dthomol) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83dthomol, ab83dthomol) ) {
				informeAlteracao(138);
	        }
		this.ab83dthomol = ab83dthomol;
	}
	public java.util.Date getAb83dtprojres() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83dtprojres;
	}
	/**
	 * Reported as field 139.
	 */
	public void setAb83dtprojres( java.util.Date ab83dtprojres) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83dtprojres, ab83dtprojres) ) {
				informeAlteracao(139);
	        }
		this.ab83dtprojres = ab83dtprojres;
	}
	public Ab88 getAb88() {
		if(isLazy()) {
			loadLazy();
		}
		return ab88;
	}
	/**
	 * The base argument is cast to Ab88, and the change is reported as field 140.
	 */
	public void setAb88(Ab88Base _ab88) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(ab88, _ab88) ) {
		    	informeAlteracao(140);
	    	}
		ab88 = (Ab88) _ab88;
	}
	public Integer getAb83sca() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83sca;
	}
	/**
	 * Reported as field 141.
	 */
	public void setAb83sca( Integer ab83sca) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83sca, ab83sca) ) {
				informeAlteracao(141);
	        }
		this.ab83sca = ab83sca;
	}
	public Ab89 getAb89() {
		if(isLazy()) {
			loadLazy();
		}
		return ab89;
	}
	/**
	 * The base argument is cast to Ab89, and the change is reported as field 142.
	 */
	public void setAb89(Ab89Base _ab89) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(ab89, _ab89) ) {
		    	informeAlteracao(142);
	    	}
		ab89 = (Ab89) _ab89;
	}
	public Integer getAb83aplichor() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83aplichor;
	}
	/**
	 * Reported as field 143.
	 */
	public void setAb83aplichor( Integer ab83aplichor) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83aplichor, ab83aplichor) ) {
				informeAlteracao(143);
	        }
		this.ab83aplichor = ab83aplichor;
	}
	public Integer getAb83tphor() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83tphor;
	}
	/**
	 * Reported as field 144.
	 */
	public void setAb83tphor( Integer ab83tphor) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83tphor, ab83tphor) ) {
				informeAlteracao(144);
	        }
		this.ab83tphor = ab83tphor;
	}
	public String getAb83hc() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83hc;
	}
	/**
	 * Reported as field 145.
	 */
	public void setAb83hc( String ab83hc) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83hc, ab83hc) ) {
				informeAlteracao(145);
	        }
		this.ab83hc = ab83hc;
	}
	public String getAb83hd() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83hd;
	}
	/**
	 * Reported as field 146.
	 */
	public void setAb83hd( String ab83hd) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83hd, ab83hd) ) {
				informeAlteracao(146);
	        }
		this.ab83hd = ab83hd;
	}
	public sam.types.Decimal getAb83sdofgts() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83sdofgts;
	}
	/**
	 * Reported as field 147.
	 */
	public void setAb83sdofgts( sam.types.Decimal ab83sdofgts) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83sdofgts, ab83sdofgts) ) {
				informeAlteracao(147);
	        }
		this.ab83sdofgts = ab83sdofgts;
	}
	public String getAb83contafgts() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83contafgts;
	}
	/**
	 * Reported as field 148.
	 */
	public void setAb83contafgts( String ab83contafgts) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83contafgts, ab83contafgts) ) {
				informeAlteracao(148);
	        }
		this.ab83contafgts = ab83contafgts;
	}
	public sam.types.Decimal getAb83txfgts() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83txfgts;
	}
	/**
	 * Reported as field 149, the last number in the run.
	 */
	public void setAb83txfgts( sam.types.Decimal ab83txfgts) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83txfgts, ab83txfgts) ) {
				informeAlteracao(149);
	        }
		this.ab83txfgts = ab83txfgts;
	}
	/**
	 * Like the other getters, this loads the object before returning the rate.
	 */
	public sam.types.Decimal getAb83txsat() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83txsat;
	}
	
	
}
