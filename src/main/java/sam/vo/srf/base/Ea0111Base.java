/*
 * Persists a row of table ea0111. Its eleven fixed columns are listed in propriedades and read or
 * written in that same order by ormQueryCreate, ormGetValores and ormDuplicarLazy. A lazy instance
 * holds only its id; the first access to any other field fetches the row through
 * EntidadeMultitecDAO and copies it in. Once an id exists, setters report each changed column by
 * its position. Column ea0111itemdoc is held as an Ea011 reference and described by one cached
 * join, and equality and hashing use only that reference's id and the lote.
 */
package sam.vo.srf.base;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0111;

/**
 * superclass da EntidadeVO para a tabela ea0111<BR/>
 * Em caso de necessidade de manutenção, altere a classe Ea0111 que
 * estende esta superclass.<BR/>
 */
public abstract class Ea0111Base extends EntidadeMultitec {

	/**
	 * Column order here fixes the read order in ormQueryCreate, the value order in ormGetValores
	 * and the 1-based positions passed to informeAlteracao. Position 3, ea0111itemdoc, is the
	 * Ea011 foreign key.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
			new PropriedadeVO("ea0111id", java.sql.Types.BIGINT),
			new PropriedadeVO("ea0111versao", java.sql.Types.INTEGER),
			new PropriedadeVO("ea0111itemdoc", java.sql.Types.BIGINT),
			new PropriedadeVO("ea0111lote", java.sql.Types.VARCHAR),
			new PropriedadeVO("ea0111qt", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea0111dtfabric", java.sql.Types.DATE),
			new PropriedadeVO("ea0111dtvalid", java.sql.Types.DATE),
			new PropriedadeVO("ea0111codanvisa", java.sql.Types.VARCHAR),
			new PropriedadeVO("ea0111tipobc", java.sql.Types.INTEGER),
			new PropriedadeVO("ea0111tipoprod", java.sql.Types.INTEGER),
			new PropriedadeVO("ea0111valor", java.sql.Types.DOUBLE)
	};
	/**
	 * Built on first use by criaRelacionamentos and then reused; it is not filled by the
	 * constructor.
	 */
	private List<Relacionamento> joins;

	protected Long ea0111id;
	protected Integer ea0111versao;
	/**
	 * Holds the row named by ea0111itemdoc; after a query it is a lazy Ea011 carrying only its id.
	 */
	protected sam.vo.srf.Ea011 ea011;
	protected String ea0111lote;
	protected Decimal ea0111qt;
	protected Date ea0111dtfabric;
	protected Date ea0111dtvalid;
	protected String ea0111codanvisa;
	protected Integer ea0111tipobc;
	protected Integer ea0111tipoprod;
	protected Decimal ea0111valor;

	/**
	 * A new entity starts at version 1. Passing lazy as true defers loading the other columns
	 * until a getter or setter needs them.
	 */
	public Ea0111Base(Long id, boolean lazy) {
		super(lazy);
		ea0111id = id;
		ea0111versao = 1;
	}
	
	// Getters and Setters
	public Long getEa0111id(){
		return this.ea0111id;
	}

	public void setEa0111id(Long value){
		ea0111id = value;
	}

	public Integer getEa0111versao(){
		if (isLazy()) loadLazy();
		return this.ea0111versao;
	}

	public void setEa0111versao(Integer value){
		if (isLazy()) loadLazy();
		// Changes are reported only for a persisted entity, one with an id, and only when the
		// value differs. The argument 2 is ea0111versao's 1-based position in propriedades.
		if (this.getValorId() != null && !isEquals(ea0111versao, value)){
			informeAlteracao(2);
		}
		ea0111versao = value;
	}

	public Ea011 getEa011(){
		if (isLazy()) loadLazy();
		return this.ea011;
	}

	public void setEa011(Ea011Base value){
		if (isLazy()) loadLazy();
		// Equal references or values are not reported; column 3 is ea0111itemdoc.
		if (this.getValorId() != null && !isEquals(ea011, value)){
			informeAlteracao(3);
		}
		// The cast throws ClassCastException for any Ea011Base that is not an Ea011.
		ea011 = (Ea011)value;
	}

	public String getEa0111lote(){
		if (isLazy()) loadLazy();
		return this.ea0111lote;
	}

	public void setEa0111lote(String value){
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(ea0111lote, value)){
			informeAlteracao(4);
		}
		ea0111lote = value;
	}

	public Decimal getEa0111qt(){
		if (isLazy()) loadLazy();
		return this.ea0111qt;
	}

	public void setEa0111qt(Decimal value){
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(ea0111qt, value)){
			informeAlteracao(5);
		}
		ea0111qt = value;
	}

	public Date getEa0111dtfabric(){
		if (isLazy()) loadLazy();
		return this.ea0111dtfabric;
	}

	public void setEa0111dtfabric(Date value){
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(ea0111dtfabric, value)){
			informeAlteracao(6);
		}
		ea0111dtfabric = value;
	}

	public Date getEa0111dtvalid(){
		if (isLazy()) loadLazy();
		return this.ea0111dtvalid;
	}

	public void setEa0111dtvalid(Date value){
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(ea0111dtvalid, value)){
			informeAlteracao(7);
		}
		ea0111dtvalid = value;
	}

	public String getEa0111codanvisa(){
		if (isLazy()) loadLazy();
		return this.ea0111codanvisa;
	}

	public void setEa0111codanvisa(String value){
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(ea0111codanvisa, value)){
			informeAlteracao(8);
		}
		ea0111codanvisa = value;
	}

	public Integer getEa0111tipobc(){
		if (isLazy()) loadLazy();
		return this.ea0111tipobc;
	}

	public void setEa0111tipobc(Integer value){
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(ea0111tipobc, value)){
			informeAlteracao(9);
		}
		ea0111tipobc = value;
	}

	public Integer getEa0111tipoprod(){
		if (isLazy()) loadLazy();
		return this.ea0111tipoprod;
	}

	public void setEa0111tipoprod(Integer value){
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(ea0111tipoprod, value)){
			informeAlteracao(10);
		}
		ea0111tipoprod = value;
	}

	public Decimal getEa0111valor(){
		if (isLazy()) loadLazy();
		return this.ea0111valor;
	}

	public void setEa0111valor(Decimal value){
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(ea0111valor, value)){
			informeAlteracao(11);
		}
		ea0111valor = value;
	}

	// ORM Methods
	@Override
	public void ormQueryCreate(IResultSetControl resultSetControl, int indiceIni) throws Exception {
		// Reading starts at indiceIni so that the columns can follow other columns in a joined
		// result set.
		int i = indiceIni;
		ea0111id = resultSetControl.getLong(i++);
		ea0111versao = resultSetControl.getInteger(i++);
		// Only the foreign-key id is read, so the referenced record stays unloaded until one of
		// its own accessors needs it.
		ea011 = new Ea011(resultSetControl.getLong(i++), true);
		ea0111lote = resultSetControl.getString(i++);
		ea0111qt = resultSetControl.getDecimal(i++);
		ea0111dtfabric = resultSetControl.getDate(i++);
		ea0111dtvalid = resultSetControl.getDate(i++);
		ea0111codanvisa = resultSetControl.getString(i++);
		ea0111tipobc = resultSetControl.getInteger(i++);
		ea0111tipoprod = resultSetControl.getInteger(i++);
		ea0111valor = resultSetControl.getDecimal(i++);

		//Campos personalizados
		PropriedadeCustom[] propCustomizadas = super.getCustomFields(this.getClass());
		// Custom fields follow the eleven fixed columns. The j-th one is read at i + j, where i
		// now points past ea0111valor.
		if (propCustomizadas != null){
			for (int j = 0; j < propCustomizadas.length; j++){
				this.setCustomFieldValue(propCustomizadas[j].getNome(),
						resultSetControl.getObject(i + j, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Fetches a full copy of the row by id and copies its fields into this object, then clears the
	 * lazy flag so that later accesses skip the database.
	 */
	private void loadLazy(){
		try {
			EntidadeMultitec ea = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			// A missing row raises an exception, but the catch below rewraps it as "Erro ao
			// carregar registro Lazy." with this one as its cause.
			if (ea == null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: " + getValorId() + "");
			}
			ormDuplicarLazy(ea);
			// The flag is cleared only after the copy succeeds, so a failed load leaves the entity
			// lazy and the next access retries.
			isLazy = false;
		} catch (Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade){
		// Expects an Ea0111 of the same table; any other type fails the cast. Custom values are
		// copied by name after the fixed fields.
		Ea0111 c = (Ea0111)entidade;
		this.ea0111id = c.ea0111id;
		this.ea0111versao = c.ea0111versao;
		this.ea011 = c.ea011;
		this.ea0111lote = c.ea0111lote;
		this.ea0111qt = c.ea0111qt;
		this.ea0111dtfabric = c.ea0111dtfabric;
		this.ea0111dtvalid = c.ea0111dtvalid;
		this.ea0111codanvisa = c.ea0111codanvisa;
		this.ea0111tipobc = c.ea0111tipobc;
		this.ea0111tipoprod = c.ea0111tipoprod;
		this.ea0111valor = c.ea0111valor;

		//Campos Customizaveis
		PropriedadeCustom[] propCustomizadas = super.getCustomFields(this.getClass());
		if (propCustomizadas != null){
			for (int i = 0; i < propCustomizadas.length; i++){
				this.setCustomFieldValue(propCustomizadas[i].getNome(), c.getCustomFieldValue(propCustomizadas[i].getNome()), false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// The array is sized by ormGetPropriedades, which includes the custom fields when they
		// exist, so the custom loop below has room for them.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		int i = 0;
		valores[i++] = this.getEa0111id();
		valores[i++] = this.getEa0111versao();
		// The reference is stored as its id only; a null Ea011 yields a null key.
		valores[i++] = this.getEa011() == null ? null : this.getEa011().getValorId();
		valores[i++] = this.getEa0111lote();
		valores[i++] = this.getEa0111qt();
		// java.util.Date values are turned into java.sql.Date for the DATE columns, and a null
		// date stays null.
		valores[i++] = this.getEa0111dtfabric() == null ? null : new java.sql.Date(this.getEa0111dtfabric().getTime());
		valores[i++] = this.getEa0111dtvalid() == null ? null : new java.sql.Date(this.getEa0111dtvalid().getTime());
		valores[i++] = this.getEa0111codanvisa();
		valores[i++] = this.getEa0111tipobc();
		valores[i++] = this.getEa0111tipoprod();
		valores[i++] = this.getEa0111valor();

		//Campos Customizaveis
		PropriedadeCustom[] propCustomizadas = super.getCustomFields(this.getClass());
		if (propCustomizadas != null){
			for (int j = 0; j < propCustomizadas.length; j++){
				valores[i++] = this.getCustomFieldValue(propCustomizadas[j].getNome());
			}
		}
		return valores;
	}

	@Override
	public String getCampoId(){
		return "ea0111id";
	}
	@Override
	public Long getValorId(){
		return ea0111id;
	}

	@Override
	public void ormSetValorId(Long longValue) {
		ea0111id = longValue;
	}

	@Override
	public String ormGetCampoVersao(){
		return "ea0111versao";
	}

	@Override
	public void ormSetValorVersao(int value){
        // Going through the setter means a change notification is raised when the version differs
        // on a persisted entity.
        setEa0111versao(value);
	}

	@Override
	public int ormGetValorVersao() {
		return ea0111versao.intValue();
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades(){
		//Campos personalizados
		if (super.getCustomFields(this.getClass()) != null){
			// With custom fields defined, the fixed list is merged with them, so the count grows
			// beyond eleven.
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName(){
		return "ea_sequence";
	}

	@Override
	public int ormGetIndexId(int indice) {
		// The id column comes first, so the resulting index equals the given offset; with an
		// offset of 4, the id is read at 4.
		int i = 0;
		i = i + indice;
		return i;
	}

	private List<Relacionamento> criaRelacionamentos(){
		// There is only one relationship, the join to ea011, linking ea0111itemdoc to ea011id.
		List<Relacionamento> collectionRelacionamento = new ArrayList<Relacionamento>(1);

		try {
			Relacionamento joinRel;
			joinRel = new Relacionamento();
			joinRel.setJoinName("ea011");
			joinRel.setEntidadeDoParametro(new Ea011());
			joinRel.setColunaObjeto("ea0111itemdoc");
			joinRel.setColunaParametro("ea011id");

			// This reflective lookup of setEa011(Ea011Base) gives the join the setter to call with
			// the loaded Ea011. If the method signature changes, the lookup fails and a
			// RuntimeException is thrown.
			Method metodoEvento = this.getClass().getMethod("setEa011", new Class[]{ Ea011Base.class });
			joinRel.setMetodo(metodoEvento);
			collectionRelacionamento.add(joinRel);

			// The list is returned read-only, so callers cannot add or remove joins from the
			// cached list.
			return Collections.unmodifiableList(collectionRelacionamento);

		} catch (Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		if (joins == null){
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null){
			joins = criaRelacionamentos();
		}
		for (Relacionamento relac : joins){
			// Names are matched ignoring case, so "EA011" finds the ea011 join; an unknown name
			// returns null.
			if (relac.getJoinName().equalsIgnoreCase(joinName))
				return relac;
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if (joins == null){
			joins = criaRelacionamentos();
		}
		List<Relacionamento> rels = new ArrayList<Relacionamento>();
		for (Relacionamento relac : joins){
			// Only the joins flagged as cascade are returned, in a new list each time, so callers
			// may change it without touching the cache.
			if (relac.isCascadeJoin())
				rels.add(relac);
		}
		return rels;
	}

	@Override
	public void validar() throws ValidacaoCadastroException{
		// Implemente as validações necessárias na classe Ea0111
	}

	/**
	 * Método equals padrão<BR/>
	 */
	@Override
	public boolean equals(Object obj){
		// The lazy state of this entity is loaded first so that its fields are real; the other
		// entity is read through getters, which load it too.
		if (this.isLazy()) loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Ea0111 other = (Ea0111)obj;
		// Two records are equal when their Ea011 ids and their lots match, with nulls counting as
		// equal only to nulls. The row id and the other columns are ignored.
		if (this.ea011 == null) {
			if (other.getEa011() != null)
				return false;
		} else if (other.getEa011() == null) {
			return false;
		} else if (this.ea011.getValorId() == null) {
			if (other.getEa011().getValorId() != null)
				return false;
		} else if (!this.ea011.getValorId().equals(other.getEa011().getValorId()))
			return false;
		if (this.ea0111lote == null) {
			if (other.getEa0111lote() != null)
				return false;
		} else if (!this.ea0111lote.equals(other.getEa0111lote()))
			return false;
		return true;
	}

	/**
	 * Método hashCode padrão<BR/>
	 */
	@Override
	public int hashCode(){
		if (this.isLazy()) loadLazy();
		StringBuffer valor = new StringBuffer("");
		// The hash comes from the concatenated Ea011 id and lot, using the same fields as equals.
		// For example, id 12 with lot "A7" hashes the string "12A7", and a null part contributes
		// "".
		valor.append((ea011 == null || ea011.getValorId() == null ? "" : ea011.getValorId()));
		valor.append((ea0111lote == null ? "" : ea0111lote));//String
		return valor.toString().hashCode();
	}

	@Override
	public String toString(){
		if (this.isLazy()) loadLazy();
		int i = 0;
		StringBuilder linha = new StringBuilder();
		Object[] valores = ormGetValores();
		// Only the eleven fixed columns are printed, as name=value pairs joined by ";".
		// Custom-field values fall past the end of the loop and are left out.
		for (PropriedadeVO prop : propriedades){
			if (i != 0) linha.append(";");
			linha.append(prop.getNome()).append("=").append(valores[i]);
			i++;
		}
		return linha.toString();
	}
	
}
