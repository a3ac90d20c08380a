/*
 * Maps one EA07 row onto an entity holding an id, a version, three foreign keys (document,
 * consistency and user), a message, a date, a time and a justification. ormQueryCreate reads the
 * nine fixed columns by position, then any custom fields. ormGetValores returns values in that
 * same order, with references reduced to ids and the date converted for JDBC. A lazy instance
 * loads the full row through the DAO on first access to any non-key field. Setters on a record
 * with an id report changes by column position, and the three join descriptors are built by
 * reflection once per instance. Equality is by reference only.
 */
package sam.vo.srf.base;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import cadastro.Ab05;
import sam.vo.cgs.base.Ab05Base;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea07;

/**
 *	tabela: EA07
 *
 */
public abstract class Ea07Base extends EntidadeMultitec 
{
	/**
	 * Nine fixed columns in positional order; the reads in ormQueryCreate, the value array and
	 * toString all index by this order.
	 */
	PropriedadeVO[] propriedades =
	{
		new PropriedadeVO("ea07id",java.sql.Types.BIGINT),
		new PropriedadeVO("ea07versao",java.sql.Types.INTEGER),
		new PropriedadeVO("ea07doc",java.sql.Types.BIGINT),
		new PropriedadeVO("ea07consistencia",java.sql.Types.BIGINT),
		new PropriedadeVO("ea07msgcons",java.sql.Types.VARCHAR),
		new PropriedadeVO("ea07data",java.sql.Types.DATE),
		new PropriedadeVO("ea07hora",java.sql.Types.TIME),
		new PropriedadeVO("ea07justificativa",java.sql.Types.VARCHAR),
		new PropriedadeVO("ea07user",java.sql.Types.BIGINT),
	};
		
	/**
	 * Join descriptor cache, null until a join method first builds it.
	 */
	private List<Relacionamento> joins;

	protected Long ea07id;
	protected Integer ea07versao;
	
	protected Ea01 ea01; //FK
	protected Ab05 ab05; //FK
	protected String ea07msgcons;
	protected Date ea07data;
	protected Time ea07hora;
	protected String ea07justificativa;
	protected Aa30 aa30; //FK

	
	/** Construtor e Inicializador. Quando <b>isLazy</b> for <b>true</b> não irá carregar campos não chave.*/
	public Ea07Base (Long ea07id, boolean isLazy )
	{
		super(isLazy);
		this.ea07id = ea07id;
		// New instances start at version 1; a lazy instance has this replaced once loadLazy copies
		// the stored row.
		this.ea07versao = 1;
	}
	/** Id */
	@SuppressWarnings("boxing")
	public Long getEa07id() {
		return ea07id;
	}
	/** Id */
	@SuppressWarnings("boxing")
	public void setEa07id(Long ea07id) {
		this.ea07id = ea07id; 
	}
	
	/** Versão */
	@SuppressWarnings("boxing")
	public Integer getEa07versao() {
		if (isLazy()) loadLazy();
		return ea07versao;
	}
	/** Versão */
	@SuppressWarnings("boxing")
	public void setEa07versao(Integer ea07versao) {
		if(isLazy()){ loadLazy(); }
		// A change is reported only once the record has an id and the value differs, tagged with
		// the column's 1-based position: 2 here, up to 9 for the user reference.
		if(getValorId()!= null && !isEquals(this.ea07versao, ea07versao))informeAlteracao(2);
		this.ea07versao = ea07versao; 
	}
	
	/** Documento */
	public Ea01 getEa01()
	{
		if (isLazy()) loadLazy();
		return ea01;
	}
	/** Documento */
	public void setEa01(Ea01Base docbase)
	{
		if (isLazy()) loadLazy();
		// 3 is ea07doc, the column backing the document reference.
		if(getValorId()!= null && !isEquals(ea01, docbase))informeAlteracao(3);
		ea01 = (Ea01)docbase;
	}
	/** Consistência */
	public Ab05 getAb05()
	{
		if (isLazy()) loadLazy();
		return ab05;
	}
	/** Consistência */
	public void setAb05(Ab05Base ab05base)
	{
		if (isLazy()) loadLazy();
		// 4 matches ea07consistencia, the column backing this reference.
		if(getValorId()!= null && !isEquals(ab05, ab05base))informeAlteracao(4);
		ab05 = (Ab05)ab05base;
	}
	/** Msg */
	@SuppressWarnings("boxing")
	public String getEa07msgcons() {
		if (isLazy()) loadLazy();
		return ea07msgcons;
	}
	/** Msg */
	@SuppressWarnings("boxing")
	public void setEa07msgcons(String ea07msgcons) {
		if(isLazy()){ loadLazy(); }
		// 5 is ea07msgcons.
		if(getValorId()!= null && !isEquals(this.ea07msgcons, ea07msgcons))informeAlteracao(5);
		this.ea07msgcons = ea07msgcons; 
	}
	/** Data */
	@SuppressWarnings("boxing")
	public Date getEa07data() {
		if (isLazy()) loadLazy();
		return ea07data;
	}
	/** Data */
	@SuppressWarnings("boxing")
	public void setEa07data(Date ea07data) {
		// Loading before assigning keeps a later lazy load from overwriting the new date; 6 is
		// ea07data.
		if(isLazy()){ loadLazy(); }
		if(getValorId()!= null && !isEquals(this.ea07data, ea07data))informeAlteracao(6);
		this.ea07data = ea07data; 
	}
	/** Hora */
	public Time getEa07hora() {
		if (isLazy()) loadLazy();
		return ea07hora;
	}
	/** Hora */
	public void setEa07hora(Time ea07hora){
		if(isLazy()){ loadLazy(); }
		// 7 is ea07hora; date and time are kept as separate fields and separate columns.
		if(getValorId()!= null && !isEquals(this.ea07hora, ea07hora))informeAlteracao(7);
		this.ea07hora = ea07hora;
	}
	/** Justificativa */
	@SuppressWarnings("boxing")
	public String getEa07justificativa() {
		if (isLazy()) loadLazy();
		return ea07justificativa;
	}
	/** Justificativa */
	@SuppressWarnings("boxing")
	public void setEa07justificativa(String ea07justificativa) {
		if(isLazy()){ loadLazy(); }
		if(getValorId()!= null && !isEquals(this.ea07justificativa, ea07justificativa))informeAlteracao(8);
		this.ea07justificativa = ea07justificativa; 
	}
	/** Usuário. */
	public Aa30 getAa30()
	{
		if (isLazy()) loadLazy();
		return aa30;
	}
	/** Usuário. */
	public void setAa30(Aa30Base aa30base)
	{
		if (isLazy()) loadLazy();
		// 9 is ea07user, the last fixed column.
		if(getValorId()!= null && !isEquals(aa30, aa30base))informeAlteracao(9);
		aa30 = (Aa30)aa30base;
	}

	
	/** Preenche os atributos conforme o <b>rs</b>*/
	@Override
	public void ormQueryCreate(IResultSetControl rs, int p) throws Exception
	{
		// Columns begin at p in propriedades order: with p = 1, ea07id is column 1, ea07data 6 and
		// ea07user 9.
		ea07id = rs.getLong(p+0);
		ea07versao = rs.getInteger(p+1);
		// The document and consistency references are always built as lazy stubs holding only the
		// id read, even when the column is null.
		ea01 = new Ea01 (rs.getLong(p+2), true);
		ab05 = new Ab05 (rs.getLong(p+3), true);
		ea07msgcons = rs.getString(p+4);
		ea07data = rs.getDate(p+5);
		ea07hora = rs.getTime(p+6);
		ea07justificativa = rs.getString(p+7);
		// Unlike the other two references, the user stays null when its column is null; the column
		// is read twice, once for the test and once for the stub.
		aa30 = rs.getLong(p+8)==null ? null : new Aa30 (rs.getLong(p+8), true);
		// Custom fields come after the nine fixed columns, the i-th at p+9+i.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) 
			for (int i = 0; i < customFields.length; i++)
				setCustomFieldValue(customFields[i].getNome(), rs.getObject(p+9+i, MultiSQLType.NO_TYPED), false);	
	}
	
	private void loadLazy ()
	{
		try
		{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			// Fetches a fresh copy by class and id; a missing row or any other failure ends in
			// MultitecRuntimeException.
			EntidadeMultitec lazy = dao.getInstancia(getClass(), getValorId());
			if (lazy == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+ getClass().getSimpleName() +" Id: "+ getValorId() +"" );
			ormDuplicarLazy(lazy);
			// Set only after the copy completes, so a failed load leaves the instance lazy and
			// retries on the next access.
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
		// Requires an Ea07 from the DAO; the three referenced objects are shared with that copy,
		// not cloned.
		Ea07 ldocumento = (Ea07)lazy;
		ea07id = ldocumento.ea07id;
		ea07versao = ldocumento.ea07versao;
		ea01 = ldocumento.ea01;
		ab05 = ldocumento.ab05;
		ea07msgcons = ldocumento.ea07msgcons;
		ea07data = ldocumento.ea07data;
		ea07hora = ldocumento.ea07hora;
		ea07justificativa = ldocumento.ea07justificativa;
		aa30 = ldocumento.aa30;
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) 
			for (int i = 0; i < customFields.length; i++)
				setCustomFieldValue(customFields[i].getNome(), ldocumento.getCustomFieldValue(customFields[i].getNome()), false);	
	}
	
	/**Recupera todos valores dos atributos (comuns)*/
	public Object[] ormGetValores()
	{
		// Sized from ormGetPropriedades, so custom field values fit after the nine fixed slots.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getEa07id();
		// Getter calls load a lazy instance before any value is taken.
		valores[1] = getEa07versao();
		valores[2] =  (getEa01()==null ? null : getEa01().getValorId());
		valores[3] =  (getAb05()==null ? null : getAb05().getValorId());
		valores[4] = getEa07msgcons();
		//campo de data deve ser um java.sql.Date
		valores[5] = (getEa07data()==null ? null : new java.sql.Date(getEa07data().getTime()));
		valores[6] = getEa07hora();
		valores[7] = getEa07justificativa();
		// Only the user's id is written, or null when no user is set.
		valores[8] =  (getAa30()==null ? null : getAa30().getValorId());
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) 
			for (int i = 0; i < customFields.length; i++)
				valores[9+i] = getCustomFieldValue(customFields[i].getNome());
		return valores;
	}

	/** Retorna o nome da PK */
	public String getCampoId() {
		return "ea07id";
	}
	
	/** Retorna o valor da PK */
	public Long getValorId() {
		return ea07id;
	}
	
	/** 
	 * Setar o valor da PK.
	 */
	public void ormSetValorId(Long valor) {
		this.ea07id = valor;
	}
	
	/** Nome da coluna que representa a versão do registro.*/
	public String ormGetCampoVersao()
	{
		return "ea07versao";
	}
	
	/** Seta valor da versão */
	@SuppressWarnings("ucd")
	public void ormSetValorVersao( int valor ) {
		// Routed through the setter so the lazy load and the change report apply.
		setEa07versao(valor);
	}
	
	/** Retorna o valor da versão */
	@SuppressWarnings("boxing")
	public int ormGetValorVersao() {
		// Reads the field directly and unboxes it, without the lazy load the getter performs.
		return  ea07versao;
	}
	
	/** Retorna o mapeamento dos atributos para a tabela do banco de dados */
	public PropriedadeVO[] ormGetPropriedades ()
	{
		// The combined array from criaPropriedadesAgrupadas is used only when custom fields exist;
		// otherwise the shared fixed array is returned.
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
		// Offset 0: index 5 maps to 5.
		return 0+index;
	}
	
	private List<Relacionamento> criaRelacionamentos()
	{
		@SuppressWarnings("hiding")
		List<Relacionamento> joins = new ArrayList<>(3);
		
		Relacionamento rel = null;
		
		try{
			rel = new Relacionamento();

			rel = new Relacionamento();
			rel.setJoinName("ea01");
			rel.setEntidadeDoParametro(new Ea01());
			rel.setColunaObjeto("ea07doc");
			rel.setColunaParametro("ea01id");
			rel.setMetodo(this.getClass().getMethod("setEa01", Ea01Base.class));
			joins.add(rel);
				
			rel = new Relacionamento();
			// Links ea07consistencia to ab05id, with the joined entity passed to setAb05.
			rel.setJoinName("ab05");
			rel.setEntidadeDoParametro(new Ab05());
			rel.setColunaObjeto("ea07consistencia");
			rel.setColunaParametro("ab05id");
			rel.setMetodo(this.getClass().getMethod("setAb05", Ab05Base.class));
			joins.add(rel);
				
			rel = new Relacionamento();
			// Links ea07user to aa30id, with the joined entity passed to setAa30.
			rel.setJoinName("aa30");
			rel.setEntidadeDoParametro(new Aa30());
			rel.setColunaObjeto("ea07user");
			rel.setColunaParametro("aa30id");
			rel.setMetodo(this.getClass().getMethod("setAa30", Aa30Base.class));
			joins.add(rel);
			
			// Read-only, so the cached list cannot be changed by callers.
			return Collections.unmodifiableList(joins);
		}
		catch(Exception e)
		{
			// A setter not found by reflection surfaces as an unchecked exception on first use of
			// the cache.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
	
	public List<Relacionamento> ormGetAllRelacionamentos()
	{
		// Built on first call and kept for this instance.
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
			// Case-insensitive match, so "AB05" finds the ab05 join; null when nothing matches.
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
		
		// A fresh list per call, filtered to joins marked as cascade; empty when none are.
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
	
	/** Compara registro com objeto externo.*/
	@SuppressWarnings("boxing")
	@Override
	public boolean equals(Object obj) {
		// Loads this instance before comparing, even though no field is read afterwards.
		if (isLazy()) loadLazy();
		if(this == obj) return true;
		if(null == obj) return false;
		if (getClass() != obj.getClass())
			return false;
		
		// Any distinct object yields false, even one of the same class with the same id, so only
		// the same reference is equal.
		return false;
	}
	@SuppressWarnings("boxing")
	@Override 
	public int hashCode(){
		if (isLazy()) loadLazy();
	    return super.hashCode();
	}
	
	@Override
	public String toString()
	{
		if (isLazy()) loadLazy();
		
		int j =0;
		StringBuilder str = new StringBuilder();
		Object[] values = ormGetValores();
		// Prints only the nine fixed columns, leaving custom fields out, for example
		// "ea07id=5;ea07versao=1;…;ea07user=3".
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
	 * No checks are made; every record passes.
	 */
	@Override
	public void validar() throws  ValidacaoCadastroException {
	}
}
