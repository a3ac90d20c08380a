/*
 * Maps one database row onto an entity for the EntidadeMultitec persistence layer. The row holds
 * an id, a version, two foreign keys and a decimal value: column eb0711lct points to Eb071 and
 * column eb0711cc points to Ab20. ormQueryCreate reads the columns by position, and ormGetValores
 * writes them back in the same order, with custom megacampos placed after the five fixed columns.
 * A lazy instance holds only its id until an accessor, equals, hashCode or toString calls
 * loadLazy, which fetches the full row and copies it in through ormDuplicarLazy. Relationship
 * descriptors are built on first request and cached per instance.
 */
package sam.vo.sgc.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab20;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.sgc.Eb071;
import sam.vo.sgc.Eb0711;

public abstract class Eb0711Base extends EntidadeMultitec {

	/**
	 * The version starts at 1, and the id is stored without any database access. The isLazy flag
	 * given to super decides whether later accessors fetch the row first.
	 */
	public Eb0711Base(Long eb0711id, boolean isLazy) {
		super(isLazy);
		this.eb0711id = eb0711id;
		this.eb0711versao = 1;
	}

	public Long getEb0711id() {
		return this.eb0711id;
	}

	public void setEb0711id(Long value) {
		this.eb0711id = value;
	}
	
	public Integer getEb0711versao() {
		if (isLazy()) {
			this.loadLazy();
		}
		return this.eb0711versao;
	}

	public void setEb0711versao(Integer value) {
		if(isLazy()) {
			this.loadLazy();
		}
		// A change is reported only when the entity already has an id and the value really
		// differs. The numbers 2 to 5 passed by the setters follow the order of the propriedades
		// array counted from 1.
		if (getValorId() != null && !isEquals(this.eb0711versao, value)) {
			informeAlteracao(2);
		}
		this.eb0711versao = value;
	}
	
	public Eb071 getEb071() {
		if (isLazy()) {
			this.loadLazy();
		}
		return this.eb071;
	}

	public void setEb071(Eb071Base value) {
		if (isLazy()) {
			this.loadLazy();
		}
		if (getValorId() != null && !isEquals(this.eb071, value)) {
			informeAlteracao(3);
		}
		// The parameter is typed as the base class but stored after a cast, so a value that is not
		// an Eb071 throws ClassCastException.
		this.eb071 = (Eb071) value;
	}

	public Ab20 getAb20() {
		if (isLazy()) {
			this.loadLazy();
		}
		return this.ab20;
	}

	public void setAb20(Ab20Base value) {
		if (isLazy()) {
			this.loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab20, value)) {
			informeAlteracao(4);
		}
		this.ab20 = (Ab20) value;
	}

	public Decimal getEb0711valor() {
		if (isLazy()) {
			this.loadLazy();
		}
		return this.eb0711valor;
	}

	public void setEb0711valor(Decimal value) {
		if (isLazy()) {
			this.loadLazy();
		}
		if (getValorId() != null && !isEquals(this.eb0711valor, value)) {
			informeAlteracao(5);
		}
		this.eb0711valor = value;
	}
	
	@Override
	public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {
		this.eb0711id = rs.getLong(index + 0);
		this.eb0711versao = rs.getInteger(index + 1);
		// Each foreign key becomes a lazy placeholder holding only its id, so the referenced row
		// is read only when its own accessors are used.
		this.eb071 = new Eb071(rs.getLong(index + 2), true);
		this.ab20 = new Ab20(rs.getLong(index + 3), true);
		this.eb0711valor = rs.getDecimal(index + 4);
	
		//Carrega valores dos megacampos da tabela 
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null)
		{
			for (int i = 0; i < customFields.length; i++)
			{
				// Custom fields start right after the five fixed columns. For example, with index
				// 1 the value sits at column 5 and the first custom field at column 6.
				Object value = rs.getObject(5 + index + i, MultiSQLType.NO_TYPED);
				this.setCustomFieldValue(customFields[i].getNome(), value, false);
			}
		}
	}
	
	/**
	 * Mètodo que é executado para carregar o registro Lazy
	 * para a posterior chamada dos gets/sets da classe.
	 */
	private void loadLazy() 
	{
		// Any failure is rethrown wrapped in MultitecRuntimeException, including the not-found
		// exception raised inside the try block.
		try
		{
			EntidadeMultitecDAO registroDAO = new EntidadeMultitecDAO();			
			EntidadeMultitec load = registroDAO.getInstancia(this.getClass(), getValorId());
			if(load == null)
			{
				throw new sam.kernel.exceptions.MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " +  this.getClass().getSimpleName() + " Id: " + getValorId() +"");
			}
			ormDuplicarLazy(load);
			// The flag is cleared only after the copy succeeds, so a failed load leaves the
			// instance lazy and the next access tries again.
			this.isLazy = false;
		}
		catch (Exception e) 
		{
			throw new sam.kernel.exceptions.MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}	
	}

	/**
	 * Mètodo que duplica a classe para que a classe Lazy seja usada no 
	 * lugar da que foi carregada pela função loadLazy().
	 * @param original - Classe carregada pelo loadLazy()
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec original) {
		// The fields are copied directly rather than through setters, so no change is reported and
		// loadLazy is not triggered again.
		Eb0711 lazy = (Eb0711) original;

		this.eb0711id = lazy.eb0711id;
		this.eb0711versao = lazy.eb0711versao;
		this.eb071 = lazy.eb071;
		this.ab20 = lazy.ab20;
		this.eb0711valor = lazy.eb0711valor;

		//Carrega valores dos megacampos da tabela 
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null)
		{
			for (int i = 0; i < customFields.length; i++)
			{
				this.setCustomFieldValue(customFields[i].getNome(), lazy.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}
	}

	@Override
	public void validar() throws ValidacaoCadastroException {}
	
	@Override
	public Object[] ormGetValores() {
		// The array size comes from ormGetPropriedades, which includes the custom fields when they
		// exist, so the slots from 5 onward fit them.
		Object[] valores = new Object[ormGetPropriedades().length];

		valores[0] = this.getEb0711id();
		valores[1] = this.getEb0711versao();
		// Foreign keys are written as their ids, and going through the getters lazy-loads this
		// entity first.
		valores[2] = this.getEb071() == null ? null:this.getEb071().getValorId();
		valores[3] = this.getAb20() == null ? null:this.getAb20().getValorId();
		valores[4] = this.getEb0711valor();
	
		//Valores dos megacampos após os campos fixos
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null){
			for (int i = 0; i < customFields.length; i++)
			{
				valores[5 + i] = this.getCustomFieldValue(customFields[i].getNome());
			}
		}

		return valores;
	}
	
	@Override
	public String getCampoId() {
		return "eb0711id";
	}
	
	@Override
	public Long getValorId() {
		return this.eb0711id;
	}
	
	@Override
	public void ormSetValorId(Long id) {
		this.eb0711id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "eb0711versao";
	}
	
	@Override
	public void ormSetValorVersao(int versao) {
		// Going through the setter means a version change on a saved entity is reported like any
		// other edit.
		this.setEb0711versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		return this.eb0711versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades() { 
		//Com megacampos, as propriedades fixas são agrupadas às customizadas
		PropriedadeCustom[] customFieldDefinitionNames = super.getCustomFields(this.getClass());
		if (customFieldDefinitionNames != null) {
			// When custom fields are defined, they are merged with the five fixed properties into
			// one array.
			return criaPropriedadesAgrupadas(this.propriedades);
		} else {
			return this.propriedades; 
		}
	}

	@Override
	public String ormGetSequenceName() {
		return "eb_sequence";
	}

	@Override
	public int ormGetIndexId(int indexIni) {
		// The id is the first column of the row, so its offset is 0.
		return indexIni + 0;
	}
	
	/**
	 * Lista de atributos da classe com seu respectivo tipo no banco de dados.
	 */
	PropriedadeVO[] propriedades = 
	{
     new PropriedadeVO("eb0711id", java.sql.Types.BIGINT),
     new PropriedadeVO("eb0711versao", java.sql.Types.INTEGER),
	 new PropriedadeVO("eb0711lct", java.sql.Types.BIGINT),
	 new PropriedadeVO("eb0711cc", java.sql.Types.BIGINT),
     new PropriedadeVO("eb0711valor", java.sql.Types.DOUBLE)
	};
	
	/**
	 * BANCO DE DADOS: Chave primaria (id).
	 */
	protected Long eb0711id;
	
	/**
	 * BANCO DE DADOS: eb0711versao (version).
	 */
	protected Integer eb0711versao;
	
	/**
	 * BANCO DE DADOS: FK entidade vo (eb0711lct)
	 */
	protected Eb071 eb071;
	
	/**
	 * BANCO DE DADOS: FK entidade vo (eb0711cc)
	 */
	protected Ab20 ab20;
	
	/**
	 * BANCO DE DADOS: eb0711valor (valor).
	 */
	protected Decimal eb0711valor;

	@Override
	public boolean equals(Object arg)
	{
		// The load must happen first because the checks below read the fields directly, while the
		// other object is read through getters that load it.
		if(isLazy())
		{
			this.loadLazy();
		}
		if (this == arg)
			return true;

		if (null == arg)
			return false;

		if (getClass() != arg.getClass())
			return false;

		// Equality depends only on the ids of the two referenced entities. The entity's own id,
		// version and value are ignored, so two rows with the same Eb071 and Ab20 are equal.
		Eb0711 obj = (Eb0711) arg;

		if (this.eb071 == null)
		{
			if (obj.getEb071() != null)
				return false;
		}
		else
		{
			if (obj.getEb071() == null)
				return false;

			// Two references whose ids are both null count as equal.
			if (this.eb071.getValorId() == null)
			{
				if (obj.getEb071().getValorId() != null)
					return false;
			}
			else if (!this.eb071.getValorId().equals(obj.getEb071().getValorId()))
				return false;
		}

		if (this.ab20 == null)
		{
			if (obj.getAb20() != null)
				return false;
		}
		else
		{
			if (obj.getAb20() == null)
				return false;

			if (this.ab20.getValorId() == null)
			{
				if (obj.getAb20().getValorId() != null)
					return false;
			}
			else if (!this.ab20.getValorId().equals(obj.getAb20().getValorId()))
				return false;
		}

		return true;
	}

	@Override
	public int hashCode()
	{
		if(isLazy())
		{
			this.loadLazy();
		}
		StringBuffer s = new StringBuffer("");

		// The hash uses the same two ids as equals, joined as text. For example, ids 12 and 3 give
		// the string "123", and a missing reference adds nothing.
		s.append(this.eb071 == null || this.eb071.getValorId() == null ? "" : this.eb071.getValorId());
		s.append(this.ab20 == null || this.ab20.getValorId() == null ? "" : this.ab20.getValorId());

		return s.toString().hashCode();
	}

	@Override
	public String toString()
	{
		if(isLazy())
		{
			this.loadLazy();
		}
		int indice = 0;
		StringBuilder out = new StringBuilder();
		Object[] valores = ormGetValores();
		// Only the five fixed properties are printed, giving output such as
		// eb0711id=7;eb0711versao=1, so custom values are left out.
		for (PropriedadeVO df : propriedades)
		{
			if (indice != 0)
			{
				out.append(";");
			}
			out.append(df.getNome()).append("=").append(valores[indice]);
			indice++;
		}
		return out.toString();
	}

	/**
	 * The list is built once per instance by criaRelacionamentos and cannot be modified
	 * afterwards.
	 */
	private List<Relacionamento> joins;

	@Override
	public Relacionamento ormGetRelacionamentoByName(String param) throws Exception {
		if (this.joins == null)
		{
			this.joins = criaRelacionamentos();
		}
		for(Relacionamento join:this.joins)
		{
			// Names are matched ignoring case, and null is returned when no relationship matches.
			if(join.getJoinName().equalsIgnoreCase(param))
			{
				return join;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos()
	{
		if (this.joins == null)
		{
			this.joins = criaRelacionamentos();
		}
		return this.joins;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null)
		{
			this.joins = criaRelacionamentos();
		}
		// A new filtered list is built on every call, so callers may change it without touching
		// the cache.
		List<Relacionamento> joinsReturn = new ArrayList<>();
		for(Relacionamento join:this.joins)
		{
			if(join.isCascadeJoin())
			{
				joinsReturn.add(join);
			}
		}
		return joinsReturn;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	private List<Relacionamento> criaRelacionamentos()
	{
		// Two relationships are built: eb0711lct links to eb071id and eb0711cc links to ab20id.
		// Each one carries the setter that receives the related entity.
		List<Relacionamento> list = new ArrayList<>(2);
		try
		{
			Relacionamento join;
			
			join = new Relacionamento();
			join = new Relacionamento();
			join.setJoinName("eb071");
			join.setEntidadeDoParametro(new Eb071());
			join.setColunaObjeto("eb0711lct");
			join.setColunaParametro("eb071id");
			// The setter is looked up by reflection using the base-type parameter. If the lookup
			// fails, the whole build ends in a RuntimeException.
			join.setMetodo(this.getClass().getMethod("setEb071", Eb071Base.class));
			list.add(join);
	
			join = new Relacionamento();
			join.setJoinName("ab20");
			join.setEntidadeDoParametro(new Ab20());
			join.setColunaObjeto("eb0711cc");
			join.setColunaParametro("ab20id");
			join.setMetodo(this.getClass().getMethod("setAb20", Ab20Base.class));
			list.add(join);
	
			return Collections.unmodifiableList(list);

		}
		catch (Exception e)
		{
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
}
