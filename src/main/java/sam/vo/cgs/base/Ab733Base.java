/*
 * Maps a row of id, version and two foreign-key columns to an entity object and back.
 * ormQueryCreate fills the fields in the column order of propriedades and wraps each foreign key
 * in a lazy related object holding only its id; ormGetValores emits values in that same order for
 * writing. The getters and setters of the non-id attributes first call loadLazy while the object
 * is lazy, which fetches the full record through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. The two relationship descriptors are built on first use and cached in joins,
 * and equals and hashCode compare only the two related ids.
 */
package sam.vo.cgs.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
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
import sam.vo.cadastro.Aa30;
import sam.vo.cas.base.Aa30Base;
import cadastro.Ab73;
import cadastro.Ab733;

/**
 * Define as características do procedimento de usuario
 *
 */

public abstract class Ab733Base extends EntidadeMultitec {

	/**
	 * Vetor com as propriedades da EntidadeMultitec
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
		new PropriedadeVO("ab733id",	Types.BIGINT),
		new PropriedadeVO("ab733versao",	Types.INTEGER),
		new PropriedadeVO("ab733proc",	Types.BIGINT),
		new PropriedadeVO("ab733user",	Types.BIGINT)};

	/**
	 * Atributo associado coluna AB733VERSAO
	 * 
	 */
	protected Integer	ab733versao;

	/**
	 * Atributo associado coluna AB733PROC
	 * 
	 */
	protected Ab73	ab73;

	/**
	 * Atributo associado coluna AB733USER
	 * 
	 */
	protected Aa30	aa30;

	/**
	 * Atributo associado coluna AB733ID
	 * 
	 */
	protected Long	ab733id;

	/**
	 * Construtor
	 */
	public Ab733Base(Long ab733id, boolean isLazy) {
		super(isLazy);
		this.ab733id = ab733id;
		// A new object starts at version 1; for a lazy object this value is replaced when loadLazy
		// copies the stored record.
		this.ab733versao = 1;
	}

	/**
	 * Retorna o atributo AB733VERSAO
	 * 
	 */
	public Integer getAb733versao() {
		if(isLazy()) loadLazy();
		return this.ab733versao;
	}
	/**
	 * Seta o atributo ab733versao com o valor fornecido
	 * 
	 */
	public void setAb733versao(Integer ab733versao) {
		if(isLazy()) loadLazy();
		// A change is reported only once an id exists and the value really differs; the argument
		// is the 1-based position of the column in propriedades, so versao is 2, proc is 3 and
		// user is 4.
		if(getValorId() != null && !isEquals(this.ab733versao, ab733versao))
			informeAlteracao(2);
		this.ab733versao = ab733versao;
	}
	/**
	 * Retorna o atributo AB733ID
	 * 
	 */
	public Long getAb733id() {
		// Unlike the other getters this does not trigger loadLazy, so reading the id of a lazy
		// object never touches the database.
		return this.ab733id;
	}
	/**
	 * Seta o atributo ab733id com o valor fornecido
	 * 
	 */
	public void setAb733id(Long ab733id) {
		this.ab733id = ab733id;
	}
	/**
	 * Relacionados
	 */

	/**
	 * Retorna o atributo AB733PROC
	 * 
	 */
	public Ab73 getAb73() {
		if(isLazy()) loadLazy();
		return this.ab73;
	}
	/**
	 * Seta o atributo ab73 com o valor fornecido
	 * 
	 */
	public void setAb73(Ab73Base ab73) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab73, ab73))
			informeAlteracao(3);
		this.ab73 = (Ab73) ab73;
	}
	/**
	 * Retorna o atributo AB733USER
	 * 
	 */
	public Aa30 getAa30() {
		if(isLazy()) loadLazy();
		return this.aa30;
	}
	/**
	 * Seta o atributo aa30 com o valor fornecido
	 * 
	 */
	public void setAa30(Aa30Base aa30) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.aa30, aa30))
			informeAlteracao(4);
		this.aa30 = (Aa30) aa30;
	}


	/**
	 * Carrega os dados que estao como lazy para o objeto atual
	 */
	private void loadLazy() { 

		// getValorId is the lookup key. The not-found exception is thrown inside the try, so the
		// catch wraps it too. isLazy is cleared only after the copy succeeds, so a failed load
		// leaves the object lazy and the next access retries.
		try {
			EntidadeMultitec base = new EntidadeMultitecDAO().getInstancia(getClass(),getValorId());
			if(base == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+getValorId()+"");
			else
				ormDuplicarLazy(base);
			isLazy = false;
		}catch(Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}

	/**
	 * Duplica os dados
	 * @param multitec : Dados para serem duplicados
	 */
	public void ormDuplicarLazy(EntidadeMultitec multitec) {
		// The cast fails if the loaded instance is not an Ab733. Related objects are shared by
		// reference rather than rebuilt.
		Ab733 base = (Ab733) multitec;
		ab733id = base.ab733id;
		ab733versao = base.ab733versao;
		ab73 = base.ab73;
		aa30 = base.aa30;
		//Carrega os Custom Fields
		PropriedadeCustom[] cps = super.getCustomFields(getClass());
		if(cps != null){
			for (int i=0; i<cps.length; i++)
				setCustomFieldValue(cps[i].getNome(),base.getCustomFieldValue(cps[i].getNome()),false);
		}
	}

	/**
	 * Retorna um vetor Object com os dados da EntidadeMultitec (atributos não transientes).
	 * Os valores devem seguir a ordem de propriedades da EntidadeMultitec (campos)
	 * 
	 */
	public Object[] ormGetValores() {
		// The length comes from ormGetPropriedades and so includes custom fields, which fill the
		// slots after the four fixed columns. With two custom fields the array has 6 slots and
		// they land at indexes 4 and 5. Foreign keys are written as the related id, or null when
		// the relation is unset.
		Object[] campos = new Object[ormGetPropriedades().length];
		campos[0] = this.getAb733id();
		campos[1] = this.getAb733versao();
		campos[2] = this.getAb73() == null ? null : this.getAb73().getValorId();
		campos[3] = this.getAa30() == null ? null : this.getAa30().getValorId();
		//Carrega os valores dos Custom Fields
		PropriedadeCustom[] cps = super.getCustomFields(getClass());
		if(cps != null){
			for (int i=0; i<cps.length; i++)
				campos[4 + i] = getCustomFieldValue(cps[i].getNome());
		}
		return campos;
	}
	public String getCampoId() {
		return "ab733id";
	}

	public Long getValorId() {
		return this.ab733id;
	}

	public void ormSetValorId(Long id) {
		this.ab733id = id;
	}

	public String ormGetCampoVersao() {
		return "ab733versao";
	}
	public void ormSetValorVersao(int versao) {
		this.setAb733versao(versao);
	}
	public int ormGetValorVersao() {
		return this.ab733versao;
	}

	/**
	 * With custom fields this returns the fixed columns grouped with them, which is why
	 * ormGetValores and ormQueryCreate offset custom values by 4.
	 */
	public PropriedadeVO[] ormGetPropriedades() {
		if(super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}else{
			return propriedades;
		}
	}
	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	public int ormGetIndexId(int dataBaseType) {
		return 0 + dataBaseType;
	}
	/**
	 * Each setter is looked up by reflection with its exact Base parameter type, so renaming a
	 * setter or changing its parameter makes getMethod fail. That failure surfaces as a
	 * RuntimeException. The returned list cannot be modified.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> rs = new ArrayList<Relacionamento>(2);
		try {
			/**
			 * Relacionamento de Foreign Keys
			 */
			Relacionamento relacionamento =null;
			relacionamento = new Relacionamento();


			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab73");
			relacionamento.setEntidadeDoParametro(new Ab73());
			relacionamento.setColunaObjeto("ab733proc");
			relacionamento.setColunaParametro("ab73id");
			relacionamento.setMetodo(getClass().getMethod("setAb73",new Class[]{Ab73Base.class}));
			rs.add(relacionamento);

			relacionamento = new Relacionamento();
			relacionamento.setJoinName("aa30");
			relacionamento.setEntidadeDoParametro(new Aa30());
			relacionamento.setColunaObjeto("ab733user");
			relacionamento.setColunaParametro("aa30id");
			relacionamento.setMetodo(getClass().getMethod("setAa30",new Class[]{Aa30Base.class}));
			rs.add(relacionamento);

			return Collections.unmodifiableList(rs);
		}catch(Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}
	/**
	 * The list is created on the first call to any of the three relationship methods and reused
	 * afterwards.
	 */
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins == null) joins = criaRelacionamentos();
		return joins;
	}

	/**
	 * Returning null signals that there are no cascade collections for this entity.
	 */
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	/**
	 * Names match case-insensitively, so "AB73" finds the ab73 join; an unknown name yields null.
	 */
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if(joins == null) joins = criaRelacionamentos();
		for (Iterator<Relacionamento> i = joins.iterator(); i.hasNext();) {
			Relacionamento relacionamento = i.next();
			if(relacionamento.getJoinName().equalsIgnoreCase(joinName))
				return relacionamento;
		}
		return null;
	}

	/**
	 * A fresh list is built on every call, holding only the joins flagged as cascade.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins == null) joins = criaRelacionamentos();
		List<Relacionamento> list = new ArrayList<Relacionamento>();
		for (Iterator<Relacionamento> i = joins.iterator(); i.hasNext();) {
			Relacionamento relacionamento = i.next();
			if(relacionamento.isCascadeJoin())
				list.add(relacionamento);
		}
		return list;
	}
	private List<Relacionamento> joins;
	/**
	 * Identity is the pair of related ids, not ab733id: two records pointing at the same ab73 and
	 * aa30 ids are equal even with different own ids. The other object's getters load it if it is
	 * lazy.
	 */
	public boolean equals(Object obj) {
		if(isLazy())
			this.loadLazy();
		if(this == obj)
			return true;
		if(null == obj)
			return false;
		if(getClass() != obj.getClass())
			return false;
		final Ab733 other = (Ab733) obj;
		if(ab73 == null) {
			if(other.getAb73() != null)
				return false;
		}else {
			if(other.getAb73() == null)
				return false;
			if(ab73.getValorId() == null) {
				if(other.getAb73().getValorId() != null)
					return false;
			}else if(!ab73.getValorId().equals(other.getAb73().getValorId()))
				return false;
		}
		if(aa30 == null) {
			if(other.getAa30() != null)
				return false;
		}else {
			if(other.getAa30() == null)
				return false;
			if(aa30.getValorId() == null) {
				if(other.getAa30().getValorId() != null)
					return false;
			}else if(!aa30.getValorId().equals(other.getAa30().getValorId()))
				return false;
		}
		return true;
	}
	
	/**
	 *	Retorna o hashkey do objeto
	 */
	public int hashCode() {
		if(isLazy())
			this.loadLazy();
		// The ids are concatenated without a separator, so ab73 id 12 with aa30 id 3 and ab73 id 1
		// with aa30 id 23 both hash "123". This stays consistent with equals, because equal
		// objects build the same string.
		final StringBuffer bufferHashCode = new StringBuffer(""); 
		bufferHashCode.append(ab73 == null ? "" : ab73.getValorId() == null ? "" : ab73.getValorId());
		bufferHashCode.append(aa30 == null ? "" : aa30.getValorId() == null ? "" : aa30.getValorId());
		return bufferHashCode.toString().hashCode(); 
	}
	
	/**
	 *	Retorna os dados principais
	 */
	public String toString() {
		if(isLazy())
			this.loadLazy();
		int j=0;
		final StringBuilder sb = new StringBuilder();
		final Object[] campos = ormGetValores();
		// Only the fixed propriedades are iterated, so custom field values present in campos are
		// left out of the text.
		for (final PropriedadeVO p : propriedades){
			if(j!=0)
				sb.append(";");
			sb.append(p.getNome()).append("=").append(campos[j]);
			++j;
		}
		return sb.toString();
	}
	
	/**
	 *	Preenche o objeto a partir do ResultSetControl
	 */
	public void ormQueryCreate(IResultSetControl rs, int pos) throws Exception {
		// pos is the result-set index of this entity's first column; the fixed columns occupy pos
		// through pos+3 and custom fields follow from pos+4. The related objects are created with
		// isLazy true and load their own data on first access.
		this.ab733id = rs.getLong(pos + 0);
		this.ab733versao = rs.getInteger(pos + 1);
		this.ab73 = new Ab73(rs.getLong(pos + 2),true);
		this.aa30 = new Aa30(rs.getLong(pos + 3),true);
		//Carrega os valores dos Custom Fields
		PropriedadeCustom[] cps = super.getCustomFields(getClass());
		if(cps != null){
			for(int i=0; i<cps.length; i++)
				setCustomFieldValue(cps[i].getNome(), rs.getObject(pos + 4 + i, MultiSQLType.NO_TYPED),false);
		}
	}
	/**
	 *	Executa a validacao para inserir ou atualizar
	 */
	public void validar() throws ValidacaoCadastroException {
		//Implementar codigo de negócio aqui ...
	}
}
