/*
 * Maps one EA06 row onto an entity holding an id, a version and two foreign keys. ormQueryCreate
 * reads the columns by position, and ormGetValores writes them back in the same order. A lazy
 * instance holds only its id until a non-key getter or setter, equals, hashCode or toString calls
 * loadLazy. loadLazy fetches the full record through the DAO and copies it in with
 * ormDuplicarLazy. Setters on a record that already has an id report each change by column
 * position, and join metadata for both foreign keys is built once per instance and cached in
 * joins.
 */
package sam.vo.srf.base;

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
import sam.vo.scf.Da02;
import sam.vo.scf.base.Da02Base;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea06;

/**
 *	tabela: EA06
 *
 */
public abstract class Ea06Base extends EntidadeMultitec 
{
	/**
	 * Column list in positional order; ormQueryCreate reads, ormGetValores fills and toString
	 * prints in this same order, so adding or moving an entry means changing all three together.
	 */
	PropriedadeVO[] propriedades =
	{
		new PropriedadeVO("ea06id",java.sql.Types.BIGINT),
		new PropriedadeVO("ea06versao",java.sql.Types.INTEGER),
		new PropriedadeVO("ea06doc",java.sql.Types.BIGINT),
		new PropriedadeVO("ea06docfin",java.sql.Types.BIGINT),
	};
		
	/**
	 * Join descriptor cache, null until ormGetAllRelacionamentos, ormGetRelacionamentoByName or
	 * ormGetRelacionamentosCascade first builds it.
	 */
	private List<Relacionamento> joins;

	protected Long ea06id;
	protected Integer ea06versao;
	
	protected Ea01 ea01; //FK
	protected Da02 da02; //FK

	
	/** Construtor e Inicializador. Quando <b>isLazy</b> for <b>true</b> não irá carregar campos não chave.*/
	public Ea06Base (Long ea06id, boolean isLazy )
	{
		// A new instance starts at version 1; a lazy one keeps that value only until loadLazy
		// overwrites it from the stored row.
		super(isLazy);
		this.ea06id = ea06id;
		this.ea06versao = 1;
	}
	/** Id */
	@SuppressWarnings("boxing")
	public Long getEa06id() {
		// No lazy load here: the id is set by the constructor, so reading it never touches the
		// database.
		return ea06id;
	}
	/** Id */
	@SuppressWarnings("boxing")
	public void setEa06id(Long ea06id) {
		this.ea06id = ea06id; 
	}
	
	/** Versão */
	@SuppressWarnings("boxing")
	public Integer getEa06versao() {
		if (isLazy()) loadLazy();
		return ea06versao;
	}
	/** Versão */
	@SuppressWarnings("boxing")
	public void setEa06versao(Integer ea06versao) {
		// Loading first matters, because otherwise a later loadLazy would copy the stored row over
		// the value set here.
		if(isLazy()){ loadLazy(); }
		// A change is reported only when the record already has an id and the value differs; the
		// argument is the column's 1-based position in propriedades, 2 for ea06versao at index 1.
		if(getValorId()!= null && !isEquals(this.ea06versao, ea06versao))informeAlteracao(2);
		this.ea06versao = ea06versao; 
	}
	
	/** Documento. PK/FK */
	public Ea01 getEa01()
	{
		if (isLazy()) loadLazy();
		return ea01;
	}
	/** Documento. PK/FK */
	public void setEa01(Ea01Base docbase)
	{
		if (isLazy()) loadLazy();
		// Same rule as the version setter, with 3 for ea06doc; the comparison is against the
		// incoming object.
		if(getValorId()!= null && !isEquals(ea01, docbase))informeAlteracao(3);
		ea01 = (Ea01)docbase;
	}
	/** Da02. PK/FK */
	public Da02 getDa02()
	{
		if (isLazy()) loadLazy();
		return da02;
	}
	/** Da02. PK/FK */
	public void setDa02(Da02Base da02base)
	{
		if (isLazy()) loadLazy();
		if(getValorId()!= null && !isEquals(da02, da02base))informeAlteracao(4);
		da02 = (Da02)da02base;
	}

	
	/** Preenche os atributos conforme o <b>rs</b>*/
	@Override
	public void ormQueryCreate(IResultSetControl rs, int p) throws Exception
	{
		// Columns start at offset p and follow propriedades: with p = 1 the id is column 1, the
		// version 2, ea06doc 3 and ea06docfin 4.
		ea06id = rs.getLong(p+0);
		ea06versao = rs.getInteger(p+1);
		// Both foreign keys become lazy stubs holding only the id just read, and they are built
		// even when the column is null.
		ea01 = new Ea01 (rs.getLong(p+2), true);
		da02 = new Da02 (rs.getLong(p+3), true);
		// Custom fields, when this class has any, follow the four fixed columns, so the i-th one
		// is read at p+4+i.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) 
			for (int i = 0; i < customFields.length; i++)
				setCustomFieldValue(customFields[i].getNome(), rs.getObject(p+4+i, MultiSQLType.NO_TYPED), false);	
	}
	
	private void loadLazy ()
	{
		try
		{
			// Fetches a fresh instance of the same class by id and copies its state into this
			// object; any failure, including a missing row, surfaces as MultitecRuntimeException.
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec lazy = dao.getInstancia(getClass(), getValorId());
			if (lazy == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+ getClass().getSimpleName() +" Id: "+ getValorId() +"" );
			ormDuplicarLazy(lazy);
			// Cleared only after the copy succeeds, so a failed load leaves the instance lazy and
			// the next access tries again.
			isLazy = false;
		}
		catch (Exception e)
		{
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}
	
	/** Quando há registro instanciado Lazy. Este método realiza a cópia [em memória] de todos dados*/
	@Override
	public void ormDuplicarLazy( EntidadeMultitec lazy )
	{
		// The cast requires the DAO to return the same concrete type; the foreign key objects are
		// shared with the loaded copy, not duplicated.
		Ea06 ldocumento = (Ea06)lazy;
		ea06id = ldocumento.ea06id;
		ea06versao = ldocumento.ea06versao;
		ea01 = ldocumento.ea01;
		da02 = ldocumento.da02;
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) 
			for (int i = 0; i < customFields.length; i++)
				setCustomFieldValue(customFields[i].getNome(), ldocumento.getCustomFieldValue(customFields[i].getNome()), false);	
	}
	
	/**Recupera todos valores dos atributos (comuns)*/
	public Object[] ormGetValores()
	{
		// Sized from ormGetPropriedades, so the array also has room for custom fields; with two
		// custom fields it holds 6 slots.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getEa06id();
		// Values go through the getters, so a lazy instance loads itself here.
		valores[1] = getEa06versao();
		// Foreign keys are stored as their ids only, or null when no object is set.
		valores[2] =  (getEa01()==null ? null : getEa01().getValorId());
		valores[3] =  (getDa02()==null ? null : getDa02().getValorId());
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) 
			for (int i = 0; i < customFields.length; i++)
				valores[4+i] = getCustomFieldValue(customFields[i].getNome());
		return valores;
	}

	/** Retorna o nome da PK */
	public String getCampoId() {
		return "ea06id";
	}
	
	/** Retorna o valor da PK */
	public Long getValorId() {
		return ea06id;
	}
	
	/** 
	 * Setar o valor da PK.
	 */
	public void ormSetValorId(Long valor) {
		this.ea06id = valor;
	}
	
	/** Nome da coluna que representa a versão do registro.*/
	public String ormGetCampoVersao()
	{
		return "ea06versao";
	}
	
	/** Seta valor da versão */
	@SuppressWarnings("ucd")
	public void ormSetValorVersao( int valor ) {
		// Goes through the setter, so the lazy load and the change report both apply.
		setEa06versao(valor);
	}
	
	/** Retorna o valor da versão */
	@SuppressWarnings("boxing")
	public int ormGetValorVersao() {
		// Reads the field directly and unboxes it, without loading a lazy instance first, unlike
		// the getter.
		return  ea06versao;
	}
	
	/** Retorna o mapeamento dos atributos para a tabela do banco de dados */
	public PropriedadeVO[] ormGetPropriedades ()
	{
		// With custom fields the combined array from criaPropriedadesAgrupadas is returned;
		// otherwise the shared propriedades array itself.
		if (super.getCustomFields(this.getClass()) != null)
			return criaPropriedadesAgrupadas(propriedades);
		return propriedades;
	}
	
	/** Retorna o nome da seqüência de PK*/
	public String ormGetSequenceName()
	{
		return "ea_sequence";
	}
	
	public int ormGetIndexId (int index)
	{
		// The id sits at offset 0, so the index is returned unchanged: 3 gives 3.
		return 0+index;
	}
	
	private List<Relacionamento> criaRelacionamentos()
	{
		@SuppressWarnings("hiding")
		List<Relacionamento> joins = new ArrayList<>(2);
		
		Relacionamento rel = null;
		
		try{
			rel = new Relacionamento();

			rel = new Relacionamento();
			// Each descriptor ties a local column to the referenced id column and to the setter
			// that receives the joined entity; the setter is looked up on the runtime class, so a
			// subclass override is the one picked.
			rel.setJoinName("ea01");
			rel.setEntidadeDoParametro(new Ea01());
			rel.setColunaObjeto("ea06doc");
			rel.setColunaParametro("ea01id");
			rel.setMetodo(this.getClass().getMethod("setEa01", Ea01Base.class));
			joins.add(rel);
				
			rel = new Relacionamento();
			rel.setJoinName("da02");
			rel.setEntidadeDoParametro(new Da02());
			rel.setColunaObjeto("ea06docfin");
			rel.setColunaParametro("da02id");
			rel.setMetodo(this.getClass().getMethod("setDa02", Da02Base.class));
			joins.add(rel);
			
			// Returned read-only, so callers cannot alter the cached list.
			return Collections.unmodifiableList(joins);
		}
		catch(Exception e)
		{
			// A missing setter becomes an unchecked exception from whichever join method first
			// builds the cache.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
	
	public List<Relacionamento> ormGetAllRelacionamentos()
	{
		// Built on first use and then reused for the rest of this instance's life.
		if (joins == null)
		{
			joins = this.criaRelacionamentos();
		}
		return joins;
	}
	
	public List<Collection> ormGetRegistrosCascade()
	{
		// Returns null rather than an empty list.
		return null;
	}
	
	public Relacionamento ormGetRelacionamentoByName(String nomeDoJoin) throws Exception
	{
		if (joins == null)
		{
			joins = this.criaRelacionamentos();
		}
		for (Relacionamento rel : joins)
		{
			// The match ignores case, so "EA01" finds the ea01 join; null is returned when no name
			// matches.
			if (rel.getJoinName().equalsIgnoreCase(nomeDoJoin)) return rel;
		}
		return null;
	}
	
	public List<Relacionamento> ormGetRelacionamentosCascade()
	{
		List<Relacionamento> cascateJoins;
		if (joins == null)
		{
			joins = this.criaRelacionamentos();
		}
		
		// A new list on each call, holding only joins flagged as cascade; it is empty when none
		// are.
		cascateJoins = new ArrayList<>();
		
		for (Relacionamento join : joins)
		{
			if (join.isCascadeJoin())
			{
				cascateJoins.add(join);
			}
		}
		return cascateJoins;
	}
	
	/** Compara registro com objeto externo. Verifica se é a mesma classe e se a(s) pk(s) é igual*/
	@SuppressWarnings("boxing")
	@Override
	public boolean equals(Object obj) {
		// Loads this instance first; the other side's keys are read through its getters, which
		// load it as needed.
		if (isLazy()) loadLazy();
		if(this == obj) return true;
		if(null == obj) return false;
		if (getClass() != obj.getClass())
			return false;
		
		// Equality rests only on the two foreign key ids, not on ea06id: records pointing at the
		// same ea01 and da02 ids are equal, and two null ids count as equal.
		Ea06 other = (Ea06) obj;
		//composição de PK
		if (ea01 == null) {
			if (other.getEa01() != null)
				return false;
		}
		else{
			if (other.getEa01() == null) return false;
			if (ea01.getValorId() == null)
				{if (other.getEa01().getValorId() != null) return false;}
			else if (ea01.getValorId().equals(other.getEa01().getValorId()) == false)
				return false;
		}
		if (da02 == null) {
			if (other.getDa02() != null)
				return false;
		}
		else{
			if (other.getDa02() == null) return false;
			if (da02.getValorId() == null)
				{if (other.getDa02().getValorId() != null) return false;}
			else if (da02.getValorId().equals(other.getDa02().getValorId()) == false)
				return false;
		}
		

        return true;
	}
	@SuppressWarnings("boxing")
	@Override 
	public int hashCode(){
		if (isLazy()) loadLazy();
		// Concatenates the two foreign key ids, so the hash follows the same fields as equals; ids
		// 12 and 345 give the string "12345".
		StringBuffer bff = new StringBuffer("");
		bff.append((ea01  != null && ea01.getValorId() != null) ? ea01.getValorId() : "");
		bff.append((da02  != null && da02.getValorId() != null) ? da02.getValorId() : "");
	    return bff.toString().hashCode();
	}
	
	@Override
	public String toString()
	{
		if (isLazy()) loadLazy();
		
		int j =0;
		StringBuilder str = new StringBuilder();
		Object[] values = ormGetValores();
		// Walks only the fixed columns, so custom fields are left out of the text, giving for
		// example "ea06id=5;ea06versao=1;ea06doc=7;ea06docfin=9".
		for (PropriedadeVO p : propriedades)
		{
			if (j!=0)str.append(";");
			str.append(p.getNome())
			.append("=")
			.append(values[j]);
			j++;
		}
		
		return str.toString();
	}
	
	/**
	 * No checks are made here; every record passes.
	 */
	@Override
	public void validar() throws  ValidacaoCadastroException {
	}
}
