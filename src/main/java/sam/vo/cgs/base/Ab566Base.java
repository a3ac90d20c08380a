/*
 * Maps one row of the ab566 table to an entity holding an id, a version, a text type field and
 * links to an Ab56 and an Ab15 record, which are kept as objects but stored as their ids.
 * ormQueryCreate reads a row column by column, and ormGetValores writes the values back in the
 * same order as the propriedades array, followed by any custom fields. An object built lazily
 * holds only its id until a getter, a tracked setter, equals, hashCode or toString calls loadLazy,
 * which fetches the full record through the DAO and copies it in. Join metadata for both links is
 * built on first use and cached in joins.
 */
package sam.vo.cgs.base;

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
import cadastro.Ab15;
import cadastro.Ab56;
import cadastro.Ab566;

/**
 * 
 * Objeto de valor base da entidade <b>Ab566</b>
 * 
 */
public abstract class Ab566Base extends EntidadeMultitec {

	// Declaração dos campos do objeto
	protected Long ab566id;
	protected Integer ab566versao;
	protected Ab56 ab56;
	protected String ab566tipoent;
	protected Ab15 ab15;

	/**
	 * Instância um novo objeto da entidade <code>Ab566</code>.
	 * 
	 * @param ab566id
	 *            Chave de identificação do objeto
	 * @param isLazy
	 *            Se os dados devem ser lazy.
	 */
	public Ab566Base(Long ab566id, boolean isLazy) {
		super(isLazy);
		this.ab566id = ab566id;
		// Versão inicial
		this.ab566versao = 1;
	}

	public Long getAb566id() {
		return ab566id;
	}

	/**
	 * Unlike the other setters, changing the id neither loads lazy data nor reports a change.
	 */
	public void setAb566id(Long ab566id) {
		this.ab566id = ab566id;
	}

	public Integer getAb566versao() {
		// Loads the full record first, so a lazily built object never returns its unloaded
		// default.
		if (isLazy()) {
			loadLazy();
		}
		return this.ab566versao;
	}

	public void setAb566versao(Integer ab566versao) {
		if (isLazy()) {
			loadLazy();
		}

		// A change is reported only when the object already has an id and the value differs; the
		// number passed is the field's one-based position in propriedades, so version is 2,
		// ab566b2b 3, ab566tipoent 4 and ab566tiposam 5.
		if (getValorId() != null && !isEquals(this.ab566versao, ab566versao)) {
			// Informa alteração do campo
			this.informeAlteracao(2);
		}
		this.ab566versao = ab566versao;
	}

	public Ab56 getAb56() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab56;
	}

	public void setAb56(Ab56Base ab56) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.ab56, ab56)) {
			// Informa alteração do campo
			this.informeAlteracao(3);
		}
		// The parameter is declared as Ab56Base so that the reflective lookup in
		// criaRelacionamentos finds this method; the cast expects the argument to be an Ab56.
		this.ab56 = (Ab56) ab56;
	}

	public String getAb566tipoent() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab566tipoent;
	}

	public void setAb566tipoent(String ab566tipoent) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.ab566tipoent, ab566tipoent)) {
			// Informa alteração do campo
			this.informeAlteracao(4);
		}
		this.ab566tipoent = ab566tipoent;
	}

	public Ab15 getAb15() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab15;
	}

	public void setAb15(Ab15Base ab15) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.ab15, ab15)) {
			// Informa alteração do campo
			this.informeAlteracao(5);
		}
		this.ab15 = (Ab15) ab15;
	}

	/**
	 * Cria as propriedades (campos do objeto) na sequência do vetor PropriedadesVO.
	 * 
	 **/
	@Override
	public void ormQueryCreate(IResultSetControl crs, int indexInicio) throws Exception {

		// Columns are read in propriedades order, starting at indexInicio; with indexInicio 1 the
		// id is column 1, the version column 2, the Ab56 id column 3, ab566tipoent column 4 and
		// the Ab15 id column 5.
		ab566id = crs.getLong(indexInicio + 0);
		ab566versao = crs.getInteger(indexInicio + 1);

		// Only the foreign key is known here, so the related record becomes a lazy stub that loads
		// itself on first access.
		ab56 = new Ab56(crs.getLong(indexInicio + 2), true);

		ab566tipoent = crs.getString(indexInicio + 3);

		ab15 = new Ab15(crs.getLong(indexInicio + 4), true);

		PropriedadeCustom[] customFields =  super.getCustomFields(this.getClass());
		if (customFields != null){
			for (int i = 0; i < customFields.length; i++)
			{
				// Custom fields follow the five base columns, so with indexInicio 1 the first
				// custom value comes from column 6.
				setCustomFieldValue(customFields[i].getNome(), crs.getObject(indexInicio + 5 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}


	private void loadLazy(){
		try {
			EntidadeMultitecDAO daoSuporte = new EntidadeMultitecDAO();
			EntidadeMultitec entidade = daoSuporte.getInstancia(this.getClass(), getValorId());
			if (entidade == null){
				// This exception is raised inside the try, so the catch below wraps it again under
				// the generic load error.
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");	
			} else {
				// Fields are copied before the flag is cleared, and ormDuplicarLazy assigns fields
				// directly, because going through the setters while isLazy is still true would
				// call loadLazy again.
				this.ormDuplicarLazy(entidade);
				isLazy = false;
			}
		} catch (Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade){
		Ab566 obj = (Ab566)entidade;
		
		// Direct assignment also avoids reporting changes for values that were only read from the
		// database.
		this.ab566id = obj.ab566id;
		this.ab566versao = obj.ab566versao;
		this.ab56 = obj.ab56;
		this.ab566tipoent = obj.ab566tipoent;
		this.ab15 = obj.ab15;
		
		PropriedadeCustom[] customFields =  super.getCustomFields(this.getClass());
		if (customFields != null){
			for (int i = 0; i < customFields.length; i++)
			{
				setCustomFieldValue(customFields[i].getNome(), obj.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}
	}	



	@Override
	public Object[] ormGetValores() {
		Object[] valores = new Object[this.ormGetPropriedades().length];

		int i = 0;
		valores[i++] = getAb566id();
		valores[i++] = getAb566versao();
		// Related records are stored by their id, and a missing link becomes null.
		valores[i++] = (getAb56() == null ? null : getAb56().getValorId());
		valores[i++] = getAb566tipoent();
		valores[i++] = (getAb15() == null ? null : getAb15().getValorId());
		
		
		PropriedadeCustom[] customFields =  super.getCustomFields(getClass());
		if (customFields != null){
			for (int j = 0; j < customFields.length; j++)
			{
				// i is 5 here after the base entries, so custom values fill the slots after them;
				// the array length comes from ormGetPropriedades, which switches to the grouped
				// list when custom fields exist.
				valores[i+j] = getCustomFieldValue(customFields[j].getNome());
			}
		}
		
		return valores;
	}

	@Override
	public String getCampoId() {
		return "ab566id";
	}

	@Override
	public Long getValorId() {
		return this.ab566id;
	}

	@Override
	public void ormSetValorId(Long valor) {
		this.ab566id = valor;
	}

	/**
	 * The order here must match the column order used in ormQueryCreate and ormGetValores; the two
	 * links are stored under ab566b2b and ab566tiposam.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("ab566id",Types.BIGINT),
		new PropriedadeVO("ab566versao",Types.INTEGER),
		new PropriedadeVO("ab566b2b",Types.BIGINT),
		new PropriedadeVO("ab566tipoent",Types.VARCHAR),
		new PropriedadeVO("ab566tiposam",Types.BIGINT),
	};

	@Override
	public String ormGetCampoVersao() {
		return "ab566versao";
	}

	@Override
	public void ormSetValorVersao(int valor) {
		// Going through the setter means a version change on an object with an id is reported like
		// any other edit.
		this.setAb566versao(valor);
	}

	@Override
	public int ormGetValorVersao() {
		return this.ab566versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeCustom[] customFields =  super.getCustomFields(getClass());
		if (customFields != null){
			return criaPropriedadesAgrupadas(this.propriedades);
		}
		return this.propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	@Override
	public int ormGetIndexId(int indexInicio) {
		// The id is the first column of this entity's block in a result set.
		return 0 + indexInicio;
	}

	private List<Relacionamento> joins;

	private List<Relacionamento> criaRelacionamentos()
	{
		List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
		try
		{
			Relacionamento relJoin = null;

			// Criação do relacionamento: ab56
			relJoin = new Relacionamento();
			relJoin = new Relacionamento();
			relJoin.setJoinName("ab56");
			relJoin.setEntidadeDoParametro(new Ab56());
			// The ab566b2b column is matched to ab56id, and the loaded Ab56 is handed to setAb56.
			relJoin.setColunaObjeto("ab566b2b");
			relJoin.setColunaParametro("ab56id");
			// getMethod needs the exact declared parameter type, so Ab56Base is used rather than
			// Ab56; if the method is not found, the failure ends in the RuntimeException below.
			relJoin.setMetodo(getClass().getMethod("setAb56", new Class[] {Ab56Base.class }));
			lista.add(relJoin);
			// Criação do relacionamento: ab15
			relJoin = new Relacionamento();
			relJoin = new Relacionamento();
			relJoin.setJoinName("ab15");
			relJoin.setEntidadeDoParametro(new Ab15());
			relJoin.setColunaObjeto("ab566tiposam");
			relJoin.setColunaParametro("ab15id");
			relJoin.setMetodo(getClass().getMethod("setAb15", new Class[] {Ab15Base.class }));
			lista.add(relJoin);
			// The list is read-only because it is cached in joins and shared with every caller.
			return Collections.unmodifiableList(lista);
		}
		catch (Exception e)
		{
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}

	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// The list is built once and reused; the three relationship methods share this cache.
		if (joins == null)
		{
			joins = criaRelacionamentos();
		}

		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade()
	{
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception
	{	
		if (joins == null)
		{
			joins = criaRelacionamentos();
		}

		// Names are matched case-insensitively, and null is returned when no join has the given
		// name.
		for (Relacionamento rel : joins)
		{
			// se achar do nome
			if (rel.getJoinName().equalsIgnoreCase(joinName))
			{
				return rel;
			}
		}

		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null)
		{
			joins = criaRelacionamentos();
		}

		// A new list is built on each call from the cached joins, keeping only those flagged as
		// cascade.
		List<Relacionamento> relCascade = new ArrayList<Relacionamento>();
		for (Relacionamento rel : joins)
		{
			// se for relacionamento em cascata
			if (rel.isCascadeJoin())
			{
				relCascade.add(rel);
			}
		}

		return relCascade;
	}


	@Override
	public boolean equals(final Object rhs)
	{
		// Only this object is loaded here; the other object's fields are read through its getters,
		// which load it if needed.
		if (this.isLazy()){
			loadLazy();
		}
		
		if (this == rhs)
		{
			return true;
		}

		if (null == rhs)
		{
			return false;
		}

		if (this.getClass() != rhs.getClass())
		{
			return false;
		}

		final Ab566 other = (Ab566) rhs;

		// Equality rests only on the Ab56 id and ab566tipoent; the record id, the version and Ab15
		// are ignored, so two rows with the same link and type compare equal.
		if (ab56 == null)
		{
			if (other.getAb56() != null)
			{
				return false;
			}
		}
		else if (other.getAb56() == null)
		{
			return false;
		}
		else if (ab56.getValorId() == null)
		{
			if (other.getAb56().getValorId() != null)
			{
				return false;
			}
		}
		else if (!ab56.getValorId().equals(other.getAb56().getValorId()))
		{
			return false;
		}

		if (ab566tipoent == null)
		{
			if (other.getAb566tipoent() != null)
			{
				return false;
			}
		}
		else if (!ab566tipoent.equals(other.getAb566tipoent()))
		{
			return false;
		}

		return true;
	}


	@Override
	public int hashCode()
	{
		if (this.isLazy()){
			loadLazy();
		}
		
		StringBuffer sb = new StringBuffer("");

		// The hash is built from the same two values that equals compares, so equal objects get
		// equal hashes; for Ab56 id 7 and ab566tipoent "C" the string hashed is "7C".
		sb.append((ab56 == null || ab56.getValorId() == null ? "" : ab56.getValorId()));
		sb.append((ab566tipoent == null ? "" : ab566tipoent));

		return sb.toString().hashCode();
	}

	@Override
	public String toString()
	{
		if (this.isLazy()){
			loadLazy();
		}
		
		int i = 0;
		StringBuilder sb = new StringBuilder();

		Object[] valores = this.ormGetValores();

		// Only the five base properties are printed, so custom field values in valores are left
		// out; the output looks like ab566id=10;ab566versao=1;ab566b2b=7 and so on.
		for (PropriedadeVO propriedade : this.propriedades)
		{
			if (i != 0)
			{
				sb.append(";");
			}

			sb.append(propriedade.getNome()).append("=").append(valores[i]);

			i++;
		}

		return sb.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException
	{
	}
}
