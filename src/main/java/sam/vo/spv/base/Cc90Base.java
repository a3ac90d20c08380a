/*
 * Maps a row with an id, a version, the cc90empresa key, the cc90tabela text and the cc90enviar
 * integer to a persistable object; cc90empresa is held as a lazy Aa65. Row reading, value export,
 * toString and change reporting all follow the column order of the propriedades array, with custom
 * fields after the five fixed columns. A lazy instance fetches its row through EntidadeMultitecDAO
 * the first time most accessors, equals, hashCode or toString need its data. Equality and hashing
 * use the Aa65 id and cc90tabela, not the id, version or cc90enviar.
 */
package sam.vo.spv.base;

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
import sam.vo.spv.Cc90;

/*******************************************************************************
 * Classe VO: Cc90Base
 * Atributos do BD: cc90id | cc90versao | cc90empresa | cc90tabela | cc90enviar
 * Primary Key: cc90id
 *******************************************************************************/
public abstract class Cc90Base extends EntidadeMultitec {

	/**
	 * The index order drives ormQueryCreate offsets, ormGetValores slots, toString and the
	 * informeAlteracao numbers, which are the index plus one: cc90tabela at index 3 reports 4.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("cc90id", java.sql.Types.BIGINT),
		new PropriedadeVO("cc90versao", java.sql.Types.INTEGER),
		new PropriedadeVO("cc90empresa", java.sql.Types.BIGINT),
		new PropriedadeVO("cc90tabela", java.sql.Types.VARCHAR),
		new PropriedadeVO("cc90enviar", java.sql.Types.INTEGER),
	};


	/**
	 * Per-instance join cache, filled by criaRelacionamentos on the first lookup.
	 */
	private List<Relacionamento> joins;
	
	protected Long cc90id;
	protected Integer cc90versao;
	/**
	 * Holds the cc90empresa column as a related object; ormGetValores exports only its id.
	 */
	protected Aa65 aa65;
	protected String cc90tabela;
	protected Integer cc90enviar;

	/**
	 * The version starts at 1; a lazy instance holds only the id until loadLazy runs.
	 */
	public Cc90Base(Long tbPrimaryKey, boolean lazy) {
		super(lazy);
		this.cc90id = tbPrimaryKey;
		this.cc90versao = 1;
	}

	/**
	 * Reads the id without loading, because loadLazy needs it to find the row.
	 */
	public Long getCc90id() {
		return this.cc90id;
	}

	/**
	 * Neither loads nor reports a change, unlike the other setters.
	 */
	public void setCc90id(Long value) {
		this.cc90id = value;
	}

	public Integer getCc90versao() {
		if (isLazy()) {
			loadLazy();
		}
		return this.cc90versao;
	}
	/**
	 * Loads first so that a later load cannot overwrite the new value and the comparison sees the
	 * stored one. A change is reported only when an id is present and the values differ.
	 */
	public void setCc90versao(Integer value) {
		if(isLazy()){
			loadLazy();
		}
		if ((getValorId() != null) && (!isEquals(this.cc90versao, value)))
			super.informeAlteracao(2);
		this.cc90versao = value;
		
	}

	public Aa65 getAa65() {
		if (isLazy()) {
			loadLazy();
		}
		return this.aa65;
	}
	/**
	 * Casts the base type, so a non-Aa65 argument throws ClassCastException.
	 */
	public void setAa65(Aa65Base value) {
		if(isLazy()){
			loadLazy();
		}
		if ((getValorId() != null) && (!isEquals(this.aa65, value)))
			super.informeAlteracao(3);
		this.aa65 = (Aa65) value;
		
	}

	public String getCc90tabela() {
		if (isLazy()) {
			loadLazy();
		}
		return this.cc90tabela;
	}
	public void setCc90tabela(String value) {
		if(isLazy()){
			loadLazy();
		}
		if ((getValorId() != null) && (!isEquals(this.cc90tabela, value)))
			super.informeAlteracao(4);
		this.cc90tabela = value;
		
	}

	public Integer getCc90enviar() {
		if (isLazy()) {
			loadLazy();
		}
		return this.cc90enviar;
	}
	public void setCc90enviar(Integer value) {
		if(isLazy()){
			loadLazy();
		}
		if ((getValorId() != null) && (!isEquals(this.cc90enviar, value)))
			super.informeAlteracao(5);
		this.cc90enviar = value;
		
	}
	
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	/**
	 * With colPosition 1, cc90id comes from column 1, cc90enviar from 5 and the first custom field
	 * from 6.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int colPosition) throws Exception {
		
		this.cc90id = rs.getLong(colPosition + 0);
		
		this.cc90versao = rs.getInteger(colPosition + 1);
		
		this.aa65 = new Aa65(rs.getLong(colPosition + 2), true);

		this.cc90tabela = rs.getString(colPosition + 3);
		
		this.cc90enviar = rs.getInteger(colPosition + 4);
		
		PropriedadeCustom[] props = super.getCustomFields(getClass());
		if(props != null){
		 for(int i = 0; i < props.length; i++) {
			 setCustomFieldValue(
				   props[i].getNome(), // nome
				  rs.getObject(colPosition + 5 + i, MultiSQLType.NO_TYPED), // valor
				  false
				  	);
		 }
		}
	}

	/**
	 * Método que carrega um objeto Lazy (objeto ligth) para um objeto dito completo.<br>
	 * Este método é invocado automaticamente quando o objeto ainda esta LAZY, ou seja, ainda não foi carregado.<br>
	 */
	private void loadLazy(){
		// Copies the stored row in and clears the flag only on success, so a failed load keeps the
		// object lazy. Failures are rethrown wrapped in MultitecRuntimeException.
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec temp = dao.getInstancia(getClass(), getValorId());
			if(temp == null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			ormDuplicarLazy(temp);
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec tipo) {
		// Requires a Cc90 argument and shares its references, including aa65, instead of cloning
		// them.
		Cc90 vo = (Cc90) tipo;
		this.cc90id = vo.cc90id;
		this.cc90versao = vo.cc90versao;		this.aa65 = vo.aa65;		this.cc90tabela = vo.cc90tabela;		this.cc90enviar = vo.cc90enviar;
		PropriedadeCustom[] props = super.getCustomFields(getClass());
		if(props != null){
		 for(int i = 0; i < props.length; i++) {
			 setCustomFieldValue(props[i].getNome(), vo.getCustomFieldValue(props[i].getNome()), false);
		 }
		}
	}

	@Override
	public Object[] ormGetValores() {
		// The array covers custom fields when any exist, at slot 5 + i. Getters may trigger
		// loadLazy, and aa65 is exported as its id or null.
		Object[] aValues = new Object[ormGetPropriedades().length];
		
		aValues[0] = getCc90id();
		
		aValues[1] = getCc90versao();
		
		aValues[2] = (getAa65() == null) ? null : getAa65().getValorId();
		
		aValues[3] = getCc90tabela();
		
		aValues[4] = getCc90enviar();
		
		PropriedadeCustom[] props = super.getCustomFields(getClass());
		if(props != null){
		 for(int i = 0; i < props.length; i++) {
			 aValues[5 + i] = getCustomFieldValue(props[i].getNome());
		 }
		}
		return aValues;
	}

	@Override
	public String getCampoId() {
		return "cc90id";
	}

	@Override
	public Long getValorId() {
		return this.cc90id;
	}

	@Override
	public void ormSetValorId(Long value) {
		this.cc90id = value;
	}

	@Override
	public String ormGetCampoVersao() {
		return "cc90versao";
	}

	@Override
	public void ormSetValorVersao(int value) {
		// Routed through the setter, so a new version is reported as change 2 once the id is set.
		setCc90versao(value);
	}

	@Override
	public int ormGetValorVersao() {
		// Unboxes the field without loading; a null cc90versao throws NullPointerException.
		return this.cc90versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// Returns the grouped array only when custom fields exist; otherwise returns the fixed
		// array.
		if(super.getCustomFields(getClass()) != null){
			return criaPropriedadesAgrupadas(this.propriedades);
		} else {
		return this.propriedades;
		}
	}

	@Override
	public String ormGetSequenceName() {
		return "cc_sequence";
	}

	@Override
	public int ormGetIndexId(int maxPropriedadesCustomTabela) {
		return 0 + maxPropriedadesCustomTabela;
	}

	/**
	 * Declares the single join from cc90empresa to aa65id, with setAa65 found by reflection; a
	 * missing setter becomes RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		 List<Relacionamento> list = new ArrayList<Relacionamento>(1);
		Relacionamento obj = null;
		try {

			// Relacionamentos Simples
			obj = new Relacionamento();

			// Configuracao aa65
			obj = new Relacionamento();
			obj.setJoinName("aa65");
			obj.setEntidadeDoParametro(new Aa65());
			obj.setColunaObjeto("cc90empresa");
			obj.setColunaParametro("aa65id");
			obj.setMetodo(this.getClass().getMethod("setAa65", new Class[] { Aa65Base.class }));
			list.add(obj);

		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		return Collections.unmodifiableList(list);
	}

	/**
	 * Recupera a lista de relacionamentos da entidade
	 * 
	 * @see sam.types.EntidadeMultitec#ormGetAllRelacionamentos()
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(this.joins == null){
			this.joins = criaRelacionamentos();
		}
		return this.joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	/**
	 * Recupera o relacionamento conforme o nome do mesmo
	 * 
	 * @see sam.types.EntidadeMultitec#ormGetRelacionamentoByName(java.lang.String)
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if(this.joins == null){
			this.joins = criaRelacionamentos();
		}
		for(Relacionamento rel : this.joins){
			// Case-insensitive match; gives null when no join has that name.
			if(rel.getJoinName().equalsIgnoreCase(joinName)){
				return rel;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(this.joins == null){
			this.joins = criaRelacionamentos();
		}
		// A fresh list each call, holding only the joins marked as cascade.
		List<Relacionamento> listCascade = new ArrayList<Relacionamento>();
		for(Relacionamento rel : this.joins){
			if(rel.isCascadeJoin()){
				listCascade.add(rel);
			}
		}
		return listCascade;
	}

	@Override
	public boolean equals(Object obj) {
		
		// After loading itself, compares the Aa65 id and cc90tabela only, so two rows with
		// different cc90id but the same Aa65 id and cc90tabela are equal. The other object is read
		// through its getters, so it is loaded too.
		if (isLazy()) {
			loadLazy();
		}
		
		if (this == obj) {
			return true;
		} else if (null == obj) {
			return false;
		} else if (getClass() != obj.getClass()) {
			return false;
		}
		
		Cc90 other = (Cc90) obj;
		// A null relation matches only a null relation; a relation whose id is null matches only
		// another relation with a null id.
		if (this.aa65 == null) {
			if (other.getAa65() != null)
				return false;
		} else {
			if (other.getAa65() == null)
				return false;
			else if (this.aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null)
					return false;
			} else if (!this.aa65.getValorId().equals(other.getAa65().getValorId()))
				return false;
		}
		
		if (this.cc90tabela == null) {
			if (other.getCc90tabela() != null)
				return false;
		} else if (!this.cc90tabela.equals(other.getCc90tabela()))
			return false;
		
		return true;
	}

	@Override
	public int hashCode() {
		
		if (isLazy()) {
			loadLazy();
		}
		
		// Concatenates the same two fields that equals compares, so equal objects give equal
		// hashes. An Aa65 id of 7 and cc90tabela "x" hash the string "7x", and null parts add
		// nothing.
		StringBuffer sb = new StringBuffer("");
		sb.append(this.aa65 == null ? "" : ((this.aa65.getValorId() == null) ? "" : this.aa65.getValorId()));
		sb.append(this.cc90tabela == null ? "" : this.cc90tabela);
		return sb.toString().hashCode();
	}

	@Override
	public String toString() {
		
		if (isLazy()) {
			loadLazy();
		}
		
		// Only the five fixed columns are printed, in propriedades order, joined by semicolons;
		// custom fields are skipped.
		int i = 0;
		StringBuilder strReturn = new StringBuilder();
		Object[] valores = ormGetValores();
		for (PropriedadeVO p : propriedades) {
			if (i != 0) {
				strReturn.append(";");
			}
			strReturn.append(p.getNome()).append("=").append(valores[i]);
			i++;
		}

		return strReturn.toString();
	}

}
