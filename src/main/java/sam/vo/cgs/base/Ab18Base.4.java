package sam.vo.cgs.base;

import java.util.Date;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import cadastro.Ab041;
import cadastro.Ab13;
import cadastro.Ab16;
import cadastro.Ab17;
import cadastro.Ab19;
import cadastro.Ab59;

/**
 * Base for the persisted fields of Ab18. Every getter and setter runs loadLazy() first when
 * isLazy() is true, so the first access of any field fills the whole entity before a value is read
 * or compared. Each setter reports its own fixed code to informeAlteracao, running from 103 for
 * ab18ipi1parc up to 144 for ab18di, one per field in declaration order. A new field needs the
 * next free code, and an existing code must not be reused or renumbered.
 */
public abstract class Ab18Base extends EntidadeMultitec {

	/**
	 * Flags for the first instalment. Each field, like the others in this class, may be null, and
	 * the setters pass null through unchanged.
	 */
	protected Integer ab18ipi1parc;
	protected Integer ab18icmsst1parc;
	protected Integer ab18frete1parc;

	public Integer getAb18ipi1parc(){
		if (isLazy()) {loadLazy();}
		return this.ab18ipi1parc;
	};

	public void setAb18ipi1parc(Integer ab18ipi1parc){
		if (isLazy()) {loadLazy();}
		// The lazy load must come before this comparison. Otherwise the incoming value would be
		// compared with an unloaded field, and a real change could be missed. A later load could
		// also overwrite the value set here.
		if ( this.getValorId() != null && !isEquals(this.ab18ipi1parc,ab18ipi1parc)){
			// A change is reported only when the entity already has an id and the value actually
			// differs. Setting fields on an entity with a null id, or setting the same value
			// again, is never reported.
			informeAlteracao(103);
		}
		this.ab18ipi1parc = ab18ipi1parc;
	};

	public Integer getAb18icmsst1parc(){
		if (isLazy()) {loadLazy();}
		return this.ab18icmsst1parc;
	};

	public void setAb18icmsst1parc(Integer ab18icmsst1parc){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18icmsst1parc,ab18icmsst1parc)){
			informeAlteracao(104);
		}
		this.ab18icmsst1parc = ab18icmsst1parc;
	};

	public Integer getAb18frete1parc(){
		if (isLazy()) {loadLazy();}
		return this.ab18frete1parc;
	};

	public void setAb18frete1parc(Integer ab18frete1parc){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18frete1parc,ab18frete1parc)){
			informeAlteracao(105);
		}
		this.ab18frete1parc = ab18frete1parc;
	};

	protected Integer ab18quitarped;

	public Integer getAb18quitarped(){
		if (isLazy()) {loadLazy();}
		return this.ab18quitarped;
	};

	public void setAb18quitarped(Integer ab18quitarped){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18quitarped,ab18quitarped)){
			informeAlteracao(106);
		}
		this.ab18quitarped = ab18quitarped;
	};

	protected Integer ab18procitensatend;

	public Integer getAb18procitensatend(){
		if (isLazy()) {loadLazy();}
		return this.ab18procitensatend;
	};

	public void setAb18procitensatend(Integer ab18procitensatend){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18procitensatend,ab18procitensatend)){
			informeAlteracao(107);
		}
		this.ab18procitensatend = ab18procitensatend;
	};

	/**
	 * Decimal is compared through isEquals. Whether two values with a different scale count as
	 * equal depends on isEquals, not on this setter.
	 */
	protected Decimal ab18percpedatend;

	public Decimal getAb18percpedatend(){
		if (isLazy()) {loadLazy();}
		return this.ab18percpedatend;
	};

	public void setAb18percpedatend(Decimal ab18percpedatend){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18percpedatend,ab18percpedatend)){
			informeAlteracao(108);
		}
		this.ab18percpedatend = ab18percpedatend;
	};

	protected Integer ab18ajustpedentparc;

	public Integer getAb18ajustpedentparc(){
		if (isLazy()) {loadLazy();}
		return this.ab18ajustpedentparc;
	};

	public void setAb18ajustpedentparc(Integer ab18ajustpedentparc){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18ajustpedentparc,ab18ajustpedentparc)){
			informeAlteracao(109);
		}
		this.ab18ajustpedentparc = ab18ajustpedentparc;
	};

	protected Integer ab18ultpreco;

	public Integer getAb18ultpreco(){
		if (isLazy()) {loadLazy();}
		return this.ab18ultpreco;
	};

	public void setAb18ultpreco(Integer ab18ultpreco){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18ultpreco,ab18ultpreco)){
			informeAlteracao(110);
		}
		this.ab18ultpreco = ab18ultpreco;
	};

	protected Integer ab18docvlrzero;

	public Integer getAb18docvlrzero(){
		if (isLazy()) {loadLazy();}
		return this.ab18docvlrzero;
	};

	public void setAb18docvlrzero(Integer ab18docvlrzero){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18docvlrzero,ab18docvlrzero)){
			informeAlteracao(111);
		}
		this.ab18docvlrzero = ab18docvlrzero;
	};

	/**
	 * Several references below point to the same entity type, for example the many Ab19 fields and
	 * the four Ab59 fields. Each has its own field and its own change code, so setting one never
	 * affects another.
	 */
	protected Ab041 ab041ByAb18retfmd;

	public Ab041 getAb041ByAb18retfmd(){
		if (isLazy()) {loadLazy();}
		return this.ab041ByAb18retfmd;
	}

	/**
	 * The parameter is typed as Ab041Base, but it is stored as Ab041. Passing a Base instance that
	 * is not an Ab041 throws ClassCastException, and that happens after any change report. A null
	 * value passes the cast and clears the reference.
	 */
	public void setAb041ByAb18retfmd(final Ab041Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab041ByAb18retfmd,value)){
			informeAlteracao(112);
		}
		// The cast runs after informeAlteracao. A value that fails the cast can therefore leave a
		// change reported while the field keeps its old value.
		this.ab041ByAb18retfmd = (Ab041)value;
	}

	protected Ab13 ab13ByAb18retcfop;

	public Ab13 getAb13ByAb18retcfop(){
		if (isLazy()) {loadLazy();}
		return this.ab13ByAb18retcfop;
	}

	/**
	 * The same Base-to-subclass cast rule applies to every reference setter below: Ab13, Ab16,
	 * Ab17, Ab19 and Ab59.
	 */
	public void setAb13ByAb18retcfop(final Ab13Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab13ByAb18retcfop,value)){
			informeAlteracao(113);
		}
		this.ab13ByAb18retcfop = (Ab13)value;
	}

	protected Ab16 ab16ByAb18retpccd;

	public Ab16 getAb16ByAb18retpccd(){
		if (isLazy()) {loadLazy();}
		return this.ab16ByAb18retpccd;
	}

	public void setAb16ByAb18retpccd(final Ab16Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab16ByAb18retpccd,value)){
			informeAlteracao(114);
		}
		this.ab16ByAb18retpccd = (Ab16)value;
	}

	protected Ab17 ab17ByAb18retpfcd;

	public Ab17 getAb17ByAb18retpfcd(){
		if (isLazy()) {loadLazy();}
		return this.ab17ByAb18retpfcd;
	}

	public void setAb17ByAb18retpfcd(final Ab17Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab17ByAb18retpfcd,value)){
			informeAlteracao(115);
		}
		this.ab17ByAb18retpfcd = (Ab17)value;
	}

	protected String ab18retobs;

	public String getAb18retobs(){
		if (isLazy()) {loadLazy();}
		return this.ab18retobs;
	};

	public void setAb18retobs(String ab18retobs){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18retobs,ab18retobs)){
			informeAlteracao(116);
		}
		this.ab18retobs = ab18retobs;
	};

	protected Ab19 ab19ByAb18retdipamb;

	public Ab19 getAb19ByAb18retdipamb(){
		if (isLazy()) {loadLazy();}
		return this.ab19ByAb18retdipamb;
	}

	public void setAb19ByAb18retdipamb(final Ab19Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab19ByAb18retdipamb,value)){
			informeAlteracao(117);
		}
		this.ab19ByAb18retdipamb = (Ab19)value;
	}

	protected Integer ab18retorno;

	public Integer getAb18retorno(){
		if (isLazy()) {loadLazy();}
		return this.ab18retorno;
	};

	public void setAb18retorno(Integer ab18retorno){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18retorno,ab18retorno)){
			informeAlteracao(118);
		}
		this.ab18retorno = ab18retorno;
	};

	protected Integer ab18retreg;

	public Integer getAb18retreg(){
		if (isLazy()) {loadLazy();}
		return this.ab18retreg;
	};

	public void setAb18retreg(Integer ab18retreg){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18retreg,ab18retreg)){
			informeAlteracao(119);
		}
		this.ab18retreg = ab18retreg;
	};

	protected Ab19 ab19ByAb18retnatoper;

	public Ab19 getAb19ByAb18retnatoper(){
		if (isLazy()) {loadLazy();}
		return this.ab19ByAb18retnatoper;
	}

	public void setAb19ByAb18retnatoper(final Ab19Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab19ByAb18retnatoper,value)){
			informeAlteracao(120);
		}
		this.ab19ByAb18retnatoper = (Ab19)value;
	}

	protected Ab19 ab19ByAb18retcsosnb;

	public Ab19 getAb19ByAb18retcsosnb(){
		if (isLazy()) {loadLazy();}
		return this.ab19ByAb18retcsosnb;
	}

	public void setAb19ByAb18retcsosnb(final Ab19Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab19ByAb18retcsosnb,value)){
			informeAlteracao(121);
		}
		this.ab19ByAb18retcsosnb = (Ab19)value;
	}

	protected Ab19 ab19ByAb18retcstb;

	public Ab19 getAb19ByAb18retcstb(){
		if (isLazy()) {loadLazy();}
		return this.ab19ByAb18retcstb;
	}

	public void setAb19ByAb18retcstb(final Ab19Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab19ByAb18retcstb,value)){
			informeAlteracao(122);
		}
		this.ab19ByAb18retcstb = (Ab19)value;
	}

	protected Ab19 ab19ByAb18retcstipi;

	public Ab19 getAb19ByAb18retcstipi(){
		if (isLazy()) {loadLazy();}
		return this.ab19ByAb18retcstipi;
	}

	public void setAb19ByAb18retcstipi(final Ab19Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab19ByAb18retcstipi,value)){
			informeAlteracao(123);
		}
		this.ab19ByAb18retcstipi = (Ab19)value;
	}

	protected String ab18retcodenqlegal;

	public String getAb18retcodenqlegal(){
		if (isLazy()) {loadLazy();}
		return this.ab18retcodenqlegal;
	};

	public void setAb18retcodenqlegal(String ab18retcodenqlegal){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18retcodenqlegal,ab18retcodenqlegal)){
			informeAlteracao(124);
		}
		this.ab18retcodenqlegal = ab18retcodenqlegal;
	};

	protected Ab19 ab19ByAb18retcstpis;

	public Ab19 getAb19ByAb18retcstpis(){
		if (isLazy()) {loadLazy();}
		return this.ab19ByAb18retcstpis;
	}

	public void setAb19ByAb18retcstpis(final Ab19Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab19ByAb18retcstpis,value)){
			informeAlteracao(125);
		}
		this.ab19ByAb18retcstpis = (Ab19)value;
	}

	protected Ab19 ab19ByAb18retcstcofins;

	public Ab19 getAb19ByAb18retcstcofins(){
		if (isLazy()) {loadLazy();}
		return this.ab19ByAb18retcstcofins;
	}

	public void setAb19ByAb18retcstcofins(final Ab19Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab19ByAb18retcstcofins,value)){
			informeAlteracao(126);
		}
		this.ab19ByAb18retcstcofins = (Ab19)value;
	}

	protected Integer ab18retref;

	public Integer getAb18retref(){
		if (isLazy()) {loadLazy();}
		return this.ab18retref;
	};

	public void setAb18retref(Integer ab18retref){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18retref,ab18retref)){
			informeAlteracao(127);
		}
		this.ab18retref = ab18retref;
	};

	protected Ab59 ab59ByAb18codmovrb;

	public Ab59 getAb59ByAb18codmovrb(){
		if (isLazy()) {loadLazy();}
		return this.ab59ByAb18codmovrb;
	}

	public void setAb59ByAb18codmovrb(final Ab59Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab59ByAb18codmovrb,value)){
			informeAlteracao(128);
		}
		this.ab59ByAb18codmovrb = (Ab59)value;
	}

	protected Ab59 ab59ByAb18codmoverb;

	public Ab59 getAb59ByAb18codmoverb(){
		if (isLazy()) {loadLazy();}
		return this.ab59ByAb18codmoverb;
	}

	public void setAb59ByAb18codmoverb(final Ab59Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab59ByAb18codmoverb,value)){
			informeAlteracao(129);
		}
		this.ab59ByAb18codmoverb = (Ab59)value;
	}

	protected Ab59 ab59ByAb18codmovre;

	public Ab59 getAb59ByAb18codmovre(){
		if (isLazy()) {loadLazy();}
		return this.ab59ByAb18codmovre;
	}

	public void setAb59ByAb18codmovre(final Ab59Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab59ByAb18codmovre,value)){
			informeAlteracao(130);
		}
		this.ab59ByAb18codmovre = (Ab59)value;
	}

	protected Ab59 ab59ByAb18codmovere;

	public Ab59 getAb59ByAb18codmovere(){
		if (isLazy()) {loadLazy();}
		return this.ab59ByAb18codmovere;
	}

	public void setAb59ByAb18codmovere(final Ab59Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab59ByAb18codmovere,value)){
			informeAlteracao(131);
		}
		this.ab59ByAb18codmovere = (Ab59)value;
	}

	protected Integer ab18tipooperst;

	public Integer getAb18tipooperst(){
		if (isLazy()) {loadLazy();}
		return this.ab18tipooperst;
	};

	public void setAb18tipooperst(Integer ab18tipooperst){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18tipooperst,ab18tipooperst)){
			informeAlteracao(132);
		}
		this.ab18tipooperst = ab18tipooperst;
	};

	protected Integer ab18consfinal;

	public Integer getAb18consfinal(){
		if (isLazy()) {loadLazy();}
		return this.ab18consfinal;
	};

	public void setAb18consfinal(Integer ab18consfinal){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18consfinal,ab18consfinal)){
			informeAlteracao(133);
		}
		this.ab18consfinal = ab18consfinal;
	};

	protected Integer ab18presenca;

	public Integer getAb18presenca(){
		if (isLazy()) {loadLazy();}
		return this.ab18presenca;
	};

	public void setAb18presenca(Integer ab18presenca){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18presenca,ab18presenca)){
			informeAlteracao(134);
		}
		this.ab18presenca = ab18presenca;
	};

	protected Integer ab18nfe;

	public Integer getAb18nfe(){
		if (isLazy()) {loadLazy();}
		return this.ab18nfe;
	};

	public void setAb18nfe(Integer ab18nfe){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18nfe,ab18nfe)){
			informeAlteracao(135);
		}
		this.ab18nfe = ab18nfe;
	};

	protected Integer ab18requerped;

	public Integer getAb18requerped(){
		if (isLazy()) {loadLazy();}
		return this.ab18requerped;
	};

	public void setAb18requerped(Integer ab18requerped){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18requerped,ab18requerped)){
			informeAlteracao(136);
		}
		this.ab18requerped = ab18requerped;
	};

	protected Integer ab18mparcped;

	public Integer getAb18mparcped(){
		if (isLazy()) {loadLazy();}
		return this.ab18mparcped;
	};

	public void setAb18mparcped(Integer ab18mparcped){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18mparcped,ab18mparcped)){
			informeAlteracao(137);
		}
		this.ab18mparcped = ab18mparcped;
	};

	protected Integer ab18requeroc;

	public Integer getAb18requeroc(){
		if (isLazy()) {loadLazy();}
		return this.ab18requeroc;
	};

	public void setAb18requeroc(Integer ab18requeroc){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18requeroc,ab18requeroc)){
			informeAlteracao(138);
		}
		this.ab18requeroc = ab18requeroc;
	};

	protected Ab19 ab19ByAb18cfps;

	public Ab19 getAb19ByAb18cfps(){
		if (isLazy()) {loadLazy();}
		return this.ab19ByAb18cfps;
	}

	public void setAb19ByAb18cfps(final Ab19Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab19ByAb18cfps,value)){
			informeAlteracao(139);
		}
		this.ab19ByAb18cfps = (Ab19)value;
	}

	protected Ab19 ab19ByAb18tiposerv;

	public Ab19 getAb19ByAb18tiposerv(){
		if (isLazy()) {loadLazy();}
		return this.ab19ByAb18tiposerv;
	}

	public void setAb19ByAb18tiposerv(final Ab19Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab19ByAb18tiposerv,value)){
			informeAlteracao(140);
		}
		this.ab19ByAb18tiposerv = (Ab19)value;
	}

	protected Integer ab18tipoiss;

	public Integer getAb18tipoiss(){
		if (isLazy()) {loadLazy();}
		return this.ab18tipoiss;
	};

	public void setAb18tipoiss(Integer ab18tipoiss){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18tipoiss,ab18tipoiss)){
			informeAlteracao(141);
		}
		this.ab18tipoiss = ab18tipoiss;
	};

	protected Ab19 ab19ByAb18recol;

	public Ab19 getAb19ByAb18recol(){
		if (isLazy()) {loadLazy();}
		return this.ab19ByAb18recol;
	}

	public void setAb19ByAb18recol(final Ab19Base value){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab19ByAb18recol,value)){
			informeAlteracao(142);
		}
		this.ab19ByAb18recol = (Ab19)value;
	}

	protected String ab18idm;

	public String getAb18idm(){
		if (isLazy()) {loadLazy();}
		return this.ab18idm;
	};

	public void setAb18idm(String ab18idm){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18idm,ab18idm)){
			informeAlteracao(143);
		}
		this.ab18idm = ab18idm;
	};

	/**
	 * The setter keeps the same Date object it was given, and the getter returns that object.
	 * Mutating that object afterwards changes this field without going through the setter, so
	 * informeAlteracao is never called.
	 */
	protected Date ab18di;

	public Date getAb18di(){
		if (isLazy()) {loadLazy();}
		return this.ab18di;
	};

	public void setAb18di(Date ab18di){
		if (isLazy()) {loadLazy();}
		if ( this.getValorId() != null && !isEquals(this.ab18di,ab18di)){
			informeAlteracao(144);
		}
		this.ab18di = ab18di;
	};

}
