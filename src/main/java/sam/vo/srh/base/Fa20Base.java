/*
 * An abstract persistent record whose ten fixed columns are listed in `propriedades`, plus
 * optional custom fields that follow them. An instance can start lazy, holding only its id. The
 * first getter or setter other than the id ones then calls loadLazy, which fetches the full row
 * through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. ormQueryCreate reads the
 * columns in the same order that ormGetValores writes them. Setters report changes through
 * informeAlteracao only once an id exists. Equality and hashing use only the aa65 id and
 * fa20codigo.
 */
package sam.vo.srh.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import sam.vo.srh.Fa20;

public abstract class Fa20Base extends EntidadeMultitec {
	/**
	 * Cache for the relationship list, built on first use by criaRelacionamentos and shared by
	 * ormGetAllRelacionamentos, ormGetRelacionamentoByName and ormGetRelacionamentosCascade.
	 */
	private List<Relacionamento> joins;
	protected Long fa20id;
	protected Integer fa20versao;
	/**
	 * Held as an object but persisted as column fa20empresa, which stores only the related id (see
	 * ormGetValores index 2 and the join built in criaRelacionamentos).
	 */
	protected Aa65 aa65;
	protected String fa20codigo;
	protected String fa20descr;
	protected String fa20codmte;
	protected String fa20tam;
	protected String fa20obs;
	protected String fa20du;
	protected Integer fa20nv;
	
	/**
	 * The order here is the shared column order. ormQueryCreate offsets, ormGetValores indices and
	 * toString pairing all rely on it. Each setter's informeAlteracao argument is the property's
	 * index plus one: fa20versao sits at index 1 and reports 2, and fa20nv at index 9 reports 10.
	 */
	PropriedadeVO[] propriedades = {new PropriedadeVO("fa20id",Types.BIGINT),new PropriedadeVO("fa20versao",Types.INTEGER),new PropriedadeVO("fa20empresa",Types.BIGINT),new PropriedadeVO("fa20codigo",Types.VARCHAR),new PropriedadeVO("fa20descr",Types.VARCHAR),new PropriedadeVO("fa20codmte",Types.VARCHAR),new PropriedadeVO("fa20tam",Types.VARCHAR),new PropriedadeVO("fa20obs",Types.VARCHAR),new PropriedadeVO("fa20du",Types.VARCHAR),new PropriedadeVO("fa20nv",Types.INTEGER)};
	public Fa20Base(Long fa20id, boolean isLazy) {
		super(isLazy);
		this.fa20id = fa20id;
		// A new instance starts at version 1 whatever the id.
		this.fa20versao = 1;
	}
	
	/**
	 * fa20id - Getter
	 */
	public Long getFa20id() {
		// The id accessors skip loadLazy, so a lazy instance can expose its id without a database
		// read.
		return fa20id;
	}

	/**
	 * fa20id - Setter
	 */
	public void setFa20id(Long fa20id) {
		this.fa20id = fa20id;
	}

	/**
	 * fa20versao - Getter
	 */
	public Integer getFa20versao() {
		if (isLazy()) loadLazy();
		return this.fa20versao;
	}

	/**
	 * fa20versao - Setter
	 */
	public void setFa20versao(Integer fa20versao) {
		if (isLazy()) loadLazy();
		// Changes are reported only when an id is present. A new unsaved record with fa20id null
		// changes its fields silently, while a loaded one with a different value reports index 2.
		if((this.getValorId() != null) && (!isEquals(this.fa20versao,fa20versao)))
			informeAlteracao(2);
		
		this.fa20versao = fa20versao;
	}

	/**
	 * aa65 - Getter
	 */
	public Aa65 getAa65() {
		if (isLazy()) loadLazy();
		return this.aa65;
	}

	/**
	 * aa65 - Setter
	 */
	public void setAa65(Aa65Base aa65) {
		if (isLazy()) loadLazy();
		if((this.getValorId() != null) && (!isEquals(this.aa65,aa65)))
			informeAlteracao(3);
		
		// The cast means only Aa65 instances can be stored; any other Aa65Base subtype throws
		// ClassCastException. This Aa65Base signature is also what criaRelacionamentos looks up by
		// reflection.
		this.aa65 = (Aa65)aa65;
	}

	/**
	 * fa20codigo - Getter
	 */
	public String getFa20codigo() {
		if (isLazy()) loadLazy();
		return this.fa20codigo;
	}

	/**
	 * fa20codigo - Setter
	 */
	public void setFa20codigo(String fa20codigo) {
		if (isLazy()) loadLazy();
		if((this.getValorId() != null) && (!isEquals(this.fa20codigo,fa20codigo)))
			informeAlteracao(4);
		
		this.fa20codigo = fa20codigo;
	}

	/**
	 * fa20descr - Getter
	 */
	public String getFa20descr() {
		if (isLazy()) loadLazy();
		return this.fa20descr;
	}

	/**
	 * fa20descr - Setter
	 */
	public void setFa20descr(String fa20descr) {
		if (isLazy()) loadLazy();
		if((this.getValorId() != null) && (!isEquals(this.fa20descr,fa20descr)))
			informeAlteracao(5);
		
		this.fa20descr = fa20descr;
	}

	/**
	 * fa20codmte - Getter
	 */
	public String getFa20codmte() {
		if (isLazy()) loadLazy();
		return this.fa20codmte;
	}

	/**
	 * fa20codmte - Setter
	 */
	public void setFa20codmte(String fa20codmte) {
		if (isLazy()) loadLazy();
		if((this.getValorId() != null) && (!isEquals(this.fa20codmte,fa20codmte)))
			informeAlteracao(6);
		
		this.fa20codmte = fa20codmte;
	}

	/**
	 * fa20tam - Getter
	 */
	public String getFa20tam() {
		if (isLazy()) loadLazy();
		return this.fa20tam;
	}

	/**
	 * fa20tam - Setter
	 */
	public void setFa20tam(String fa20tam) {
		if (isLazy()) loadLazy();
		if((this.getValorId() != null) && (!isEquals(this.fa20tam,fa20tam)))
			informeAlteracao(7);
		
		this.fa20tam = fa20tam;
	}

	/**
	 * fa20obs - Getter
	 */
	public String getFa20obs() {
		if (isLazy()) loadLazy();
		return this.fa20obs;
	}

	/**
	 * fa20obs - Setter
	 */
	public void setFa20obs(String fa20obs) {
		if (isLazy()) loadLazy();
		if((this.getValorId() != null) && (!isEquals(this.fa20obs,fa20obs)))
			informeAlteracao(8);
		
		this.fa20obs = fa20obs;
	}

	/**
	 * fa20du - Getter
	 */
	public String getFa20du() {
		if (isLazy()) loadLazy();
		return this.fa20du;
	}

	/**
	 * fa20du - Setter
	 */
	public void setFa20du(String fa20du) {
		if (isLazy()) loadLazy();
		if((this.getValorId() != null) && (!isEquals(this.fa20du,fa20du)))
			informeAlteracao(9);
		
		this.fa20du = fa20du;
	}

	/**
	 * fa20nv - Getter
	 */
	public Integer getFa20nv() {
		if (isLazy()) loadLazy();
		return this.fa20nv;
	}

	/**
	 * fa20nv - Setter
	 */
	public void setFa20nv(Integer fa20nv) {
		if (isLazy()) loadLazy();
		if((this.getValorId() != null) && (!isEquals(this.fa20nv,fa20nv)))
			informeAlteracao(10);
		
		this.fa20nv = fa20nv;
	}

	
	@Override
	public void ormQueryCreate(IResultSetControl rs, int i) throws Exception {
		// Reads ten consecutive columns starting at i, in `propriedades` order. With i = 1, fa20id
		// comes from column 1 and fa20nv from column 10.
		this.fa20id = rs.getLong(i+0); 
		this.fa20versao = rs.getInteger(i+1); 
		// The related record is created lazy with only its id, so it is loaded from the database
		// only when its own fields are first read.
		this.aa65 = new Aa65(rs.getLong(i+2),true); 
		this.fa20codigo = rs.getString(i+3); 
		this.fa20descr = rs.getString(i+4); 
		this.fa20codmte = rs.getString(i+5); 
		this.fa20tam = rs.getString(i+6); 
		this.fa20obs = rs.getString(i+7); 
		this.fa20du = rs.getString(i+8); 
		this.fa20nv = rs.getInteger(i+9); 
		
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if (customs != null) {
			for (int j = 0; j < customs.length; j++) {
				// Custom values follow the fixed columns, one per custom field in getCustomFields
				// order. With i = 1 and two custom fields, they come from columns 11 and 12.
				setCustomFieldValue(customs[j].getNome(), rs.getObject(i+10+j, MultiSQLType.NO_TYPED), false);// não marca como atualizado pois é leitura
			}
		}
	}
	
	private void loadLazy() {
		// The not-found exception thrown inside the try is caught by the catch below, so callers
		// receive it wrapped as the cause of the generic load error.
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec instanciaCompleta = dao.getInstancia(this.getClass(),this.getValorId());
			if (instanciaCompleta != null) {
				ormDuplicarLazy(instanciaCompleta);
				// Cleared only after the copy succeeds, so a failed load leaves the instance lazy
				// and the next access retries.
				isLazy = false;
			} else {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
			}
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		// Requires a Fa20 instance; anything else throws ClassCastException.
		Fa20 entidadeCompleta = (Fa20) entidade;
		this.fa20id = entidadeCompleta.fa20id; 
		this.fa20versao = entidadeCompleta.fa20versao; 
		// The related object is shared by reference with the loaded instance, not copied.
		this.aa65 = entidadeCompleta.aa65; 
		this.fa20codigo = entidadeCompleta.fa20codigo; 
		this.fa20descr = entidadeCompleta.fa20descr; 
		this.fa20codmte = entidadeCompleta.fa20codmte; 
		this.fa20tam = entidadeCompleta.fa20tam; 
		this.fa20obs = entidadeCompleta.fa20obs; 
		this.fa20du = entidadeCompleta.fa20du; 
		this.fa20nv = entidadeCompleta.fa20nv; 
		
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if (customs != null) {
			for (int j = 0; j < customs.length; j++) {
				setCustomFieldValue(customs[j].getNome(), entidadeCompleta.getCustomFieldValue(customs[j].getNome()), false);// não marca como atualizado pois é leitura
			}
		}
	}

	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, which is the source of slots 10+j for custom values when
		// custom fields exist.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = this.getFa20id();
		valores[1] = this.getFa20versao();
		// Stores the related id rather than the object, matching the BIGINT column fa20empresa. A
		// missing aa65 becomes null.
		valores[2] = this.getAa65()==null? null:this.getAa65().getValorId();
		valores[3] = this.getFa20codigo();
		valores[4] = this.getFa20descr();
		valores[5] = this.getFa20codmte();
		valores[6] = this.getFa20tam();
		valores[7] = this.getFa20obs();
		valores[8] = this.getFa20du();
		valores[9] = this.getFa20nv();
		
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if (customs != null) {
			for (int j = 0; j < customs.length; j++) {
				valores[10+j] = getCustomFieldValue(customs[j].getNome());
			}
		}
		return valores;
	}

	@Override
	public String ormGetSequenceName() {
		return "fa_sequence";
	}

	@Override
	public String getCampoId() {
		return "fa20id";
	}

	@Override
	public Long getValorId() {
		return this.fa20id;
	}

	@Override
	public void ormSetValorId(Long id) {
		this.fa20id = id;
	}
	@Override
	public int ormGetIndexId(int maxIndex) {
		// fa20id is property 0, so its position is maxIndex plus that offset.
		return 0+maxIndex;
	}

	@Override
	public String ormGetCampoVersao() {
		return "fa20versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so it triggers loadLazy and the change report for index 2.
		this.setFa20versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		// Unboxes the field directly, so a null fa20versao throws NullPointerException. It also
		// skips loadLazy, unlike the getter.
		return this.fa20versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// The grouped array is built only when custom fields exist; otherwise the fixed array is
		// returned itself.
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if (customs != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}else {
			return this.propriedades;
		}
	}

	private List<Relacionamento> criaRelacionamentos() {
	List<Relacionamento> jList = new ArrayList<Relacionamento>(1);
	try {
		Relacionamento join = new Relacionamento();
		join = new Relacionamento();
		join.setJoinName("aa65");
		join.setEntidadeDoParametro(new Aa65());
		// Links this record's fa20empresa column to aa65id on the related record. Results are
		// applied through setAa65, found by reflection. If that signature changes, the lookup
		// fails and the RuntimeException below is thrown.
		join.setColunaObjeto("fa20empresa");
		join.setColunaParametro("aa65id");
		join.setMetodo(this.getClass().getMethod("setAa65",Aa65Base.class));
		jList.add(join);
		
		// Read-only because the list is cached in `joins` and handed to every caller.
		return Collections.unmodifiableList(jList);
	}
	catch (Exception e) {
		throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
	}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		if (joins == null) joins = this.criaRelacionamentos();
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null) joins = this.criaRelacionamentos();
		for (Relacionamento r : joins) {
			// Case-insensitive, so "AA65" and "aa65" both match. An unknown name falls through to
			// null.
			if (r.getJoinName().equalsIgnoreCase(joinName))
				return r;
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) joins = this.criaRelacionamentos();
		// A fresh list is built on each call from the cached joins, keeping only those flagged as
		// cascade.
		List<Relacionamento> jCascade = new ArrayList<Relacionamento>();
		for (Relacionamento r : joins) {
			if (r.isCascadeJoin())
				jCascade.add(r);
		}
		return jCascade;
	}

	//possíveis validações em modo de inclusão para que a entidade possa ser salva 
	public void validar() throws ValidacaoCadastroException {
	}
	
	public boolean equals(Object obj) {
		// Fields of this instance are read directly below, so they must be loaded first. The other
		// instance is read through its getters, which load it.
		if (isLazy()) loadLazy();
		if (this == obj) return true;
		if (null == obj) return false;
		if (getClass() != obj.getClass()) return false;
		
		// Only the aa65 id and fa20codigo decide equality. Two records with different fa20id but
		// the same company id and code are equal.
		Fa20 other = (Fa20) obj;
		if (aa65 == null) {
			if (other.getAa65() != null)
				return false;
		}else if (other.getAa65() == null) {
			return false;
		} else if (aa65.getValorId() == null) {
			if (other.getAa65().getValorId() != null)
				return false;
		}else if (!aa65.getValorId().equals(other.getAa65().getValorId()))
			return false;
		if (fa20codigo == null) {
			if (other.getFa20codigo() != null)
				return false;
		}
		else if (!fa20codigo.equals(other.getFa20codigo()))
			return false;
		return true;
	}

	public int hashCode() {
		if (isLazy()) loadLazy();
		StringBuffer hash = new StringBuffer("");
		// Concatenates the same two values equals compares, keeping the hash consistent with it.
		// Company id 5 and code "A1" hash the string "5A1", and nulls contribute "".
		hash.append(aa65==null || aa65.getValorId()==null?"":aa65.getValorId());
		hash.append(fa20codigo==null?"":fa20codigo);
		return hash.toString().hashCode();
	}
	
	public String toString() {
		if (isLazy()) loadLazy();
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Walks only the fixed properties, so custom field values beyond index 9 are not printed.
		for (PropriedadeVO p : propriedades) {
			if (i != 0) sb.append(";");
			sb.append(p.getNome()).append("=").append(valores[i]); 
			i++;
		}
		return sb.toString();
	}	
}
