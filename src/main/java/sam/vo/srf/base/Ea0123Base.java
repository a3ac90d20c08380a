/*
 * Maps one database record to a Java object with twelve fixed columns followed by optional custom
 * fields. ormQueryCreate fills the object by reading result-set positions in the order of
 * propriedades, and ormGetValores writes values back in that same order. A lazy instance holds
 * only its id until a getter or setter calls loadLazy. loadLazy fetches a full copy through the
 * DAO and copies it in with ormDuplicarLazy. Setters report changes by column number, and
 * criaRelacionamentos describes three foreign-key joins whose setters are found by reflection.
 */
package sam.vo.srf.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab19;
import cadastro.Ab50;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea0123;

public abstract class Ea0123Base extends EntidadeMultitec{
	/**
	 * Cache of the join descriptors, built on first use by any of the three relationship methods
	 * and shared between them afterwards.
	 */
	private List<Relacionamento> joins;
	protected java.lang.Long ea0123id;
	protected java.lang.Integer ea0123versao;
	protected Ea012 ea012;
	protected Ab19 ab19;
	protected String ea0123descr;
	protected Ab50 ab50;
	protected Decimal ea0123bc;
	protected Decimal ea0123txicms;
	protected Decimal ea0123icms;
	protected Decimal ea0123outros;
	protected String ea0123obs;
	protected String ea0123obscomplem;
/**
 * Position in this array is the column contract: entry i matches result column i+aliasOffset in
 * ormQueryCreate and params[i] in ormGetValores. Each setter passes i+1 to informeAlteracao. For
 * example, ea0123descr is entry 4 and reports 5. The three BIGINT columns doc, codajuste and item
 * hold the ids of ea012, ab19 and ab50.
 */
PropriedadeVO[] propriedades = {
			new PropriedadeVO("ea0123id",Types.BIGINT)
			,new PropriedadeVO("ea0123versao",Types.INTEGER)
			,new PropriedadeVO("ea0123doc",Types.BIGINT)

			,new PropriedadeVO("ea0123codajuste",Types.BIGINT)

			,new PropriedadeVO("ea0123descr",Types.VARCHAR)

			,new PropriedadeVO("ea0123item",Types.BIGINT)

			,new PropriedadeVO("ea0123bc",Types.DOUBLE)
			,new PropriedadeVO("ea0123txicms",Types.DOUBLE)
			,new PropriedadeVO("ea0123icms",Types.DOUBLE)
			,new PropriedadeVO("ea0123outros",Types.DOUBLE)
			,new PropriedadeVO("ea0123obs",Types.VARCHAR)
			,new PropriedadeVO("ea0123obscomplem",Types.VARCHAR)
		};


/**
 * New instances start at version 1. The lazy flag given to super decides whether the first getter
 * or setter triggers loadLazy.
 */
public Ea0123Base(java.lang.Long valor, boolean lazy) {
	super(lazy);
	ea0123id = valor;
	ea0123versao = 1;

}

//Getters e Setters
public java.lang.Long getEa0123id() {
	// Does not trigger loadLazy, because loadLazy itself needs the id through getValorId to find
	// the record.
	return ea0123id;
}


public void setEa0123id(java.lang.Long obj) {
	this.ea0123id = obj;
}

public java.lang.Integer getEa0123versao() {
	if (isLazy()) loadLazy();
	return ea0123versao;
}

public void setEa0123versao(java.lang.Integer obj) {
	if (isLazy()) loadLazy();
	// A change is reported only when the record already has an id and the new value differs.
	// Building an unsaved record therefore reports nothing, and setting an equal value reports
	// nothing either.
	if (getValorId() != null && !isEquals(this.ea0123versao, obj)) {
		informeAlteracao(2);
	}
	this.ea0123versao = obj;
}

public Ea012 getEa012() {
	if (isLazy()) loadLazy();
	return ea012;
}

public void setEa012(Ea012Base obj) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.ea012, obj)) {
		informeAlteracao(3);
	}
	// The argument is cast down, so it must be null or an actual Ea012 instance. Any other
	// subclass of Ea012Base throws ClassCastException.
	this.ea012 = (Ea012)obj;
}

public Ab19 getAb19() {
	if (isLazy()) loadLazy();
	return ab19;
}

public void setAb19(Ab19Base obj) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.ab19, obj)) {
		informeAlteracao(4);
	}
	this.ab19 = (Ab19)obj;
}

public String getEa0123descr() {
	if (isLazy()) loadLazy();
	return ea0123descr;
}

public void setEa0123descr(String obj) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.ea0123descr, obj)) {
		informeAlteracao(5);
	}
	this.ea0123descr = obj;
}

public Ab50 getAb50() {
	if (isLazy()) loadLazy();
	return ab50;
}

public void setAb50(Ab50Base obj) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.ab50, obj)) {
		informeAlteracao(6);
	}
	this.ab50 = (Ab50)obj;
}

public Decimal getEa0123bc() {
	if (isLazy()) loadLazy();
	return ea0123bc;
}

public void setEa0123bc(Decimal obj) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.ea0123bc, obj)) {
		informeAlteracao(7);
	}
	this.ea0123bc = obj;
}

public Decimal getEa0123txicms() {
	if (isLazy()) loadLazy();
	return ea0123txicms;
}

public void setEa0123txicms(Decimal obj) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.ea0123txicms, obj)) {
		informeAlteracao(8);
	}
	this.ea0123txicms = obj;
}

public Decimal getEa0123icms() {
	if (isLazy()) loadLazy();
	return ea0123icms;
}

public void setEa0123icms(Decimal obj) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.ea0123icms, obj)) {
		informeAlteracao(9);
	}
	this.ea0123icms = obj;
}

public Decimal getEa0123outros() {
	if (isLazy()) loadLazy();
	return ea0123outros;
}

public void setEa0123outros(Decimal obj) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.ea0123outros, obj)) {
		informeAlteracao(10);
	}
	this.ea0123outros = obj;
}

public String getEa0123obs() {
	if (isLazy()) loadLazy();
	return ea0123obs;
}

public void setEa0123obs(String obj) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.ea0123obs, obj)) {
		informeAlteracao(11);
	}
	this.ea0123obs = obj;
}

public String getEa0123obscomplem() {
	if (isLazy()) loadLazy();
	return ea0123obscomplem;
}

public void setEa0123obscomplem(String obj) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.ea0123obscomplem, obj)) {
		informeAlteracao(12);
	}
	this.ea0123obscomplem = obj;
}

// Fim Getters e Setters
//Carregamento - Preenche os dados a partir de um ResultSet

	@Override
	public void ormQueryCreate(IResultSetControl rs, int aliasOffset) throws Exception {
			// aliasOffset shifts every position so that this entity's columns can follow another
			// entity's columns in the same joined row.
			ea0123id = rs.getLong(0 + aliasOffset);				
			ea0123versao = rs.getInteger(1 + aliasOffset);				
			// Related records become lazy stubs holding only their id. ab19 and ab50 are set to
			// null when their column is null, while ea012 always receives a stub.
			ea012 = new Ea012(rs.getLong(2 + aliasOffset), true);
			ab19 = (rs.getLong(3 + aliasOffset) == null) ? null : new Ab19(rs.getLong(3 + aliasOffset), true);
			ea0123descr = rs.getString(4 + aliasOffset);				
			ab50 = (rs.getLong(5 + aliasOffset) == null) ? null : new Ab50(rs.getLong(5 + aliasOffset), true);
			ea0123bc = rs.getDecimal(6 + aliasOffset);				
			ea0123txicms = rs.getDecimal(7 + aliasOffset);				
			ea0123icms = rs.getDecimal(8 + aliasOffset);				
			ea0123outros = rs.getDecimal(9 + aliasOffset);				
			ea0123obs = rs.getString(10 + aliasOffset);				
			ea0123obscomplem = rs.getString(11 + aliasOffset);									
			// Custom fields occupy columns from position 12 onward, in the order getCustomFields
			// returns them.
			PropriedadeCustom[] props = super.getCustomFields(this.getClass());
			if (props != null) {
				for (int i = 0; i < props.length; i++) {
					setCustomFieldValue(props[i].getNome(), rs.getObject(12 + i + aliasOffset, MultiSQLType.NO_TYPED), false);
				}		
			}

		}
//Fim - Carregamento - Preenche os dados a partir de um ResultSet


/**
 * Carregamento Lazy
 */
private void loadLazy() {
	// Every failure, including the record-not-found case, is rethrown as a
	// MultitecRuntimeException whose message is the generic load error. The specific not-found
	// message survives only as the cause.
	try {
		EntidadeMultitecDAO dao = new EntidadeMultitecDAO();	
		EntidadeMultitec entidade = dao.getInstancia(this.getClass(), getValorId());
		if (entidade == null) {
			throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
		}
		ormDuplicarLazy(entidade);
		// The flag is cleared only after a successful copy, so a failed load is attempted again on
		// the next access.
		isLazy = false;
	} catch (Exception ex) {
		throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
	}
}
/**
 * Funciona de forma similar a um clone: copia para este objeto todos os campos da instancia informada.
  **/
@Override
public void ormDuplicarLazy(EntidadeMultitec pai) {
	// pai must be an Ea0123. Related objects and Decimal values are assigned by reference, so both
	// instances point to the same objects.
	Ea0123 entidade = (Ea0123) pai;
	ea0123id = entidade.ea0123id;
	ea0123versao = entidade.ea0123versao;
	ea012 = entidade.ea012;
	ab19 = entidade.ab19;
	ea0123descr = entidade.ea0123descr;
	ab50 = entidade.ab50;
	ea0123bc = entidade.ea0123bc;
	ea0123txicms = entidade.ea0123txicms;
	ea0123icms = entidade.ea0123icms;
	ea0123outros = entidade.ea0123outros;
	ea0123obs = entidade.ea0123obs;
	ea0123obscomplem = entidade.ea0123obscomplem;
	
	// Custom values are copied by field name, so the order of custom fields does not matter here.
	PropriedadeCustom[] props = super.getCustomFields(this.getClass());
	if (props != null) {
		for (int i = 0; i < props.length; i++) {
			setCustomFieldValue(props[i].getNome(), entidade.getCustomFieldValue(props[i].getNome()), false);
		}		
	}
	
}


	@Override
	public Object[] ormGetValores() {
		// The length comes from ormGetPropriedades, which includes custom fields when they exist.
		// This leaves room for the writes to params[12+i] below.
		Object[] params = new Object[ormGetPropriedades().length];
		params[0] = getEa0123id();
		// Going through the getters, such as getEa0123versao, forces a lazy load first, so a stub
		// still yields full values.
		params[1] = getEa0123versao();
		// Each relation is sent as the related record's id, or null when no related object is set.
		params[2] = getEa012() == null ? null : getEa012().getValorId();

		params[3] = getAb19() == null ? null : getAb19().getValorId();

		params[4] = getEa0123descr();
		params[5] = getAb50() == null ? null : getAb50().getValorId();

		params[6] = getEa0123bc();
		params[7] = getEa0123txicms();
		params[8] = getEa0123icms();
		params[9] = getEa0123outros();
		params[10] = getEa0123obs();
		params[11] = getEa0123obscomplem();
		PropriedadeCustom[] ppc = super.getCustomFields(this.getClass());
		if (ppc != null) {
			for (int i = 0; i < ppc.length; i ++) {
				params[i + 12] = getCustomFieldValue(ppc[i].getNome());
			}
		}
		return params;
	}
	@Override
	public String getCampoId() { return "ea0123id"; }
	@Override
	public Long getValorId() { return ea0123id; }
	@Override
	public void ormSetValorId(Long valor) { ea0123id = valor; }
	@Override
	public String ormGetCampoVersao()  { return "ea0123versao"; }
	@Override
	public void ormSetValorVersao(int valor) { setEa0123versao(valor); }
	/**
	 * Auto-unboxing throws NullPointerException if ea0123versao is null.
	 */
	@Override
	public int ormGetValorVersao() { return ea0123versao; }
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		
		PropriedadeCustom[] ppc = super.getCustomFields(this.getClass());
		PropriedadeVO[] propVO;
		// With custom fields present, a grouped array is built from the fixed list. Otherwise the
		// shared fixed array itself is returned.
		if (ppc != null) {
			propVO = this.criaPropriedadesAgrupadas(propriedades); 
		}
		else {
			propVO = propriedades;
		}
		
		return propVO;
	}
	
	@Override
	public String ormGetSequenceName() { return "ea_sequence"; }
		@Override
	public int ormGetIndexId(int base) {
		// The id is the first column of this entity's block, so its index equals base.
		return 0 + base;
	}
	
	 
		
	/**
	 * Each descriptor links a local column to the related entity's id column and to the setter
	 * that receives the related object. If a setter's name or parameter type changes, getMethod
	 * fails and the failure is rethrown as RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> lstR = new ArrayList<Relacionamento>(3);
		try {
			Relacionamento r;
			
			r = new Relacionamento();		
			r = new Relacionamento();
			r.setJoinName("ea012");
			r.setEntidadeDoParametro(new Ea012()); 
			r.setColunaObjeto("ea0123doc");
			r.setColunaParametro("ea012id");
			r.setMetodo(this.getClass().getMethod("setEa012", Ea012Base.class));
			lstR.add(r); 
			
			r = new Relacionamento();
			r.setJoinName("ab19");
			r.setEntidadeDoParametro(new Ab19()); 
			r.setColunaObjeto("ea0123codajuste");
			r.setColunaParametro("ab19id");
			r.setMetodo(this.getClass().getMethod("setAb19", Ab19Base.class));
			lstR.add(r); 
			
			r = new Relacionamento();
			r.setJoinName("ab50");
			r.setEntidadeDoParametro(new Ab50()); 
			r.setColunaObjeto("ea0123item");
			r.setColunaParametro("ab50id");
			r.setMetodo(this.getClass().getMethod("setAb50", Ab50Base.class));
			lstR.add(r); 
			
			
		}
		catch (Exception ex) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
		}
		// The cached list cannot be modified by callers.
		return Collections.unmodifiableList(lstR); 
	}
		
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		
		return joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade(){
		 return null;
	}	
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento r : joins) {
			// Names match regardless of case, so both "EA012" and "ea012" find the first
			// descriptor. When no descriptor matches, the method returns null.
			if (r.getJoinName().equalsIgnoreCase(nome)) {
				return r;
			}
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		// A new mutable list is built on each call. It holds only the descriptors flagged as
		// cascade joins.
		List<Relacionamento> lstR = new ArrayList<Relacionamento>();
		for (Relacionamento r : joins) {
			if (r.isCascadeJoin()) { lstR.add(r); }
		}
		return lstR;
	}
	
	@Override
	public boolean equals(Object obj) {
		// Loads lazily before comparing, so calling equals on a stub can throw
		// MultitecRuntimeException. It returns true only when both references are the same object.
		if (isLazy()) loadLazy();
		if (this == obj) {
			return true;
		}
		if (null == obj) {
			return false;
		}

		if (getClass() != obj.getClass()) {
			return false;
		}	
		return false;
	}
	
	@Override
	public int hashCode() {
	   // Loads lazily first and then delegates to the inherited hash.
	   if (isLazy()) loadLazy();
	   return super.hashCode();
	}
	
	@Override
	public String toString() {
		// Produces name=value pairs separated by ";", for example "ea0123id=5;ea0123versao=1;...".
		// The loop walks only the fixed propriedades, so custom fields are never printed even
		// though ormGetValores includes them.
		if (isLazy()) loadLazy();
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] values = ormGetValores();
		for (PropriedadeVO p : propriedades) {
			if (i != 0) {
				sb.append(";");
			}
			sb.append(p.getNome()).append("=").append(values[i]);
			i++;
		}
		return sb.toString();
	}
	/**
	 * No validation rules are applied to this entity, so any values are accepted.
	 */
	@Override
		public void validar() throws ValidacaoCadastroException {
	}
}
