/*
 * Maps a six-column row onto an EntidadeMultitec entity and holds the one-to-many side of the
 * Aa551 link: aa551s collects the Aa551 rows whose aa551amostragem equals this aa55id. Column
 * ordering, lazy loading through loadLazy and ormDuplicarLazy, and change reporting through
 * informeAlteracao follow the same pattern as Aa551Base. The child set starts as an EmptySet
 * placeholder and is replaced by a DAO-backed set on the first getAa551s or addToAa551s.
 * ormGetRegistrosCascade passes the set on only after that replacement, and the single
 * relationship is marked cascade and adds children through addToAa551s.
 */
package sam.vo.cas.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa55;
import sam.vo.cadastro.Aa551;

public abstract class Aa55Base extends EntidadeMultitec
{
	/**
	 * Entry i matches rs index indexInicial+i and valores[i]; each trailing number is the position
	 * passed to informeAlteracao.
	 */
	PropriedadeVO[] propriedades = { 
			new PropriedadeVO("aa55id", Types.BIGINT)																															//1
			, new PropriedadeVO("aa55versao", Types.INTEGER)																																																														//2
			, new PropriedadeVO("aa55codigo", Types.VARCHAR)																																			//3
			, new PropriedadeVO("aa55descr", Types.VARCHAR)																																				//4
			, new PropriedadeVO("aa55du", Types.VARCHAR)																																			//5
			, new PropriedadeVO("aa55nv", Types.INTEGER)																																																														//6
	};



	public Aa55Base(Long id, boolean lazy)
	{
		super(lazy);
		aa55id = id;
		aa55versao = 1;
		// The EmptySet marks children as not yet fetched; both getAa551s and
		// ormGetRegistrosCascade test for it.
		aa551s=new EmptySet<Aa551>();
	}

	protected Long aa55id;
	public Long getAa55id()
	{
		return aa55id;
	}
	public void setAa55id(Long aa55id)
	{
		this.aa55id = aa55id;
	}

	protected Integer aa55versao;
	public Integer getAa55versao()
	{
		if (isLazy())
			loadLazy();
		return aa55versao;
	}
	public void setAa55versao(Integer aa55versao)
	{
		if (isLazy())
			loadLazy();
		if ( getValorId()!=null && !this.isEquals(this.aa55versao, aa55versao) )
			informeAlteracao(2);
		this.aa55versao = aa55versao;
	}

	protected String aa55codigo;
	public String getAa55codigo()
	{
		if (isLazy())
			loadLazy();
		return aa55codigo;
	}
	public void setAa55codigo(String aa55codigo)
	{
		if (isLazy())
			loadLazy();
		if ( getValorId()!=null && !this.isEquals(this.aa55codigo, aa55codigo) )
			informeAlteracao(3);
		this.aa55codigo = aa55codigo;
	}

	protected String aa55descr;
	public String getAa55descr()
	{
		if (isLazy())
			loadLazy();
		return aa55descr;
	}
	public void setAa55descr(String aa55descr)
	{
		if (isLazy())
			loadLazy();
		if ( getValorId()!=null && !this.isEquals(this.aa55descr, aa55descr) )
			informeAlteracao(4);
		this.aa55descr = aa55descr;
	}

	protected String aa55du;
	public String getAa55du()
	{
		if (isLazy())
			loadLazy();
		return aa55du;
	}
	public void setAa55du(String aa55du)
	{
		if (isLazy())
			loadLazy();
		if ( getValorId()!=null && !this.isEquals(this.aa55du, aa55du) )
			informeAlteracao(5);
		this.aa55du = aa55du;
	}

	protected Integer aa55nv;
	public Integer getAa55nv()
	{
		if (isLazy())
			loadLazy();
		return aa55nv;
	}
	public void setAa55nv(Integer aa55nv)
	{
		if (isLazy())
			loadLazy();
		if ( getValorId()!=null && !this.isEquals(this.aa55nv, aa55nv) )
			informeAlteracao(6);
		this.aa55nv = aa55nv;
	}

	/**
	 * Holds one of three states: the EmptySet placeholder, a real set, or null if setAa551s was
	 * given null.
	 */
	protected Set<Aa551> aa551s;
	public Set<Aa551> getAa551s()
	{
		if (isLazy())
			loadLazy();
		// Only the placeholder triggers a fetch, keyed by this entity on the aa551amostragem
		// column; a set already fetched or assigned is returned as is.
		if ( aa551s instanceof EmptySet ){
			aa551s = new EntidadeMultitecDAO().getSetLazy( this, "aa551amostragem", Aa551.class );
		}
		return aa551s;
	}
	/**
	 * Performs no lazy load and no informeAlteracao call, unlike the scalar setters.
	 */
	public void setAa551s(Set<Aa551> aa551s)
	{
		this.aa551s = aa551s;
	}
	/**
	 * Links both sides: the child's aa55 is set to this entity before the child joins the set, and
	 * a null child is ignored.
	 */
	public void addToAa551s(Aa551 aa551)
	{
		if ( aa551 == null )
			return;
		if (isLazy()) loadLazy();
		if ( aa551s == null )
			aa551s = new PersistSet<Aa551>( Aa551.class );
		if ( aa551s instanceof EmptySet )
		{
			// While inLoadLazy is set, the placeholder becomes a fresh PersistSet instead of a set
			// fetched by getSetLazy, so no query is issued at that point.
			if ( inLoadLazy )
				aa551s = new PersistSet<Aa551>( Aa551.class );
			else
				aa551s = new EntidadeMultitecDAO().getSetLazy( this, "aa551amostragem", Aa551.class );
		}
		// On a child that has an id and a different link, this marks the child's position 3 as
		// changed.
		aa551.setAa55(this);
		aa551s.add(aa551);
	}


	@Override
	public void ormQueryCreate(IResultSetControl rs, int indexInicial) throws Exception
	{
		// Reads six consecutive columns and leaves aa551s untouched, so a newly built instance
		// keeps its placeholder.
		aa55id = rs.getLong(indexInicial + 0);
		aa55versao = rs.getInteger(indexInicial + 1);
		aa55codigo = rs.getString(indexInicial + 2);
		aa55descr = rs.getString(indexInicial + 3);
		aa55du = rs.getString(indexInicial + 4);
		aa55nv = rs.getInteger(indexInicial + 5);
		/* Popula os campos Extras do sistema. */
		PropriedadeCustom[] cpc = super.getCustomFields(getClass());
		// Custom fields start after the six fixed columns, at indexInicial+6.
		if (cpc != null) {
			for (int i = 0; i < cpc.length; i++) {
				setCustomFieldValue(cpc[i].getNome(), rs.getObject(indexInicial + 6 + i, MultiSQLType.NO_TYPED),false );
			} 
		}

	}


	private void loadLazy() {
		try {
			EntidadeMultitec foto = (new EntidadeMultitecDAO()).getInstancia(getClass(), this.getValorId());
			if( foto ==null  ) throw new MultitecRuntimeException( "Registro Lazy n\u00E3o localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId()+ "");
			this.ormDuplicarLazy(foto);
			isLazy = false;
		} catch (Exception e) {
			throw new  MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}


	@Override
	public void ormDuplicarLazy (EntidadeMultitec original) {
		Aa55 outro = (Aa55) original;
		aa55id = outro.aa55id ;
		aa55versao = outro.aa55versao ;
		aa55codigo = outro.aa55codigo ;
		aa55descr = outro.aa55descr ;
		aa55du = outro.aa55du ;
		aa55nv = outro.aa55nv ;
		// The child set is shared by reference with the fetched instance, including when it is
		// still the placeholder.
		aa551s = outro.aa551s;
		/* Popula os campos Extras atravez do Lazy do DAO. */
		PropriedadeCustom[] cpc = super.getCustomFields(getClass());
		if (cpc != null) {
			for (int i = 0; i < cpc.length; i++) {
				setCustomFieldValue(cpc[i].getNome(), outro.getCustomFieldValue(cpc[i].getNome()), false);
			} 
		}
	}


	@Override
	public Object[] ormGetValores()
	{
		// Custom field values fill slots 6 onward; the getters load a stub first.
		Object[] valores = new Object[ormGetPropriedades().length];

		valores[0] =  getAa55id() ;
		valores[1] =  getAa55versao() ;
		valores[2] =  getAa55codigo() ;
		valores[3] =  getAa55descr() ;
		valores[4] =  getAa55du() ;
		valores[5] =  getAa55nv() ;
		/* Popula os campos Extras do sistema. */
		PropriedadeCustom[] cpc = super.getCustomFields(getClass());
		if (cpc != null) {  
			for (int i = 0; i < cpc.length; i++) {
				valores[6 + i] = getCustomFieldValue(cpc[i].getNome());
			}  
		}
				return valores;
	}



	@Override
	public String getCampoId() {
		return "aa55id";
	}

	@Override
	public Long getValorId()
	{
		return this.aa55id;
	}

	@Override
	public void ormSetValorId(Long id)
	{
		this.aa55id  = id;
	}


	@Override
	public String ormGetCampoVersao()
	{
		return "aa55versao";
	}


	@Override
	public void ormSetValorVersao(int versao)
	{
		setAa55versao(versao) ;
	}



	@Override
	public int ormGetValorVersao()
	{
		// Reads the field without a lazy check, so a stub reports 1.
		return aa55versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades()
	{
		/* Verifica se possui campos extras */
		if(super.getCustomFields(getClass()) != null)
			return criaPropriedadesAgrupadas( propriedades ); 
		return propriedades;
	}


	public void validar() throws ValidacaoCadastroException {

	}

	@Override
	public String ormGetSequenceName()
	{
		return "aa_sequence";
	}

	@Override
	public int ormGetIndexId(int index) {
		int rl = 0;
		rl = rl + index;
		return rl;
	}


	private List<Relacionamento> joins;
	/**
	 * Declares the single relation "aa551s", flagged for cascade: aa55id joins Aa551's
	 * aa551amostragem. The add method is found through the runtime class of a new Aa551, which
	 * must match addToAa551s's parameter type.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> relacionados = new ArrayList<Relacionamento>(1);
		try{
			Relacionamento dependente = new Relacionamento();

			dependente = new Relacionamento();
			dependente.setJoinName("aa551s");
			dependente.setCascadeJoin(true);
			dependente.setEntidadeDoParametro(new Aa551());
			dependente.setColunaObjeto("aa55id");
			dependente.setColunaParametro("aa551amostragem");
			dependente.setMetodo(this.getClass().getMethod("addToAa551s", dependente.getEntidadeDoParametro().getClass()));
			relacionados.add( dependente );

			return Collections.unmodifiableList(relacionados);
		}catch(Exception e ){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}


	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins==null){
			joins = criaRelacionamentos();
		}
		return joins;
	}
	@Override
	public List<Collection> ormGetRegistrosCascade()
	{
		// Returns an empty list while the children are still the placeholder, so cascade handling
		// skips a set that was never fetched.
		List<Collection> listaCascade = new ArrayList();
		if (!(aa551s instanceof EmptySet)) {
			listaCascade.add(aa551s);
		}
		return listaCascade;
	}



	@Override
	public Relacionamento ormGetRelacionamentoByName( String journName)
			throws Exception {

		if (joins==null){
			joins = criaRelacionamentos();
		}

		// retorna somente o registro necessário
		for( Relacionamento relation : joins) {
			// Matching ignores case; an unknown name yields null.
			if (relation.getJoinName().equalsIgnoreCase( journName)) {
				return relation;
			}
		}
		return null;
	}


	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins==null){
			joins = criaRelacionamentos();
		}

		// retorna somente os relacionamentos que precisam ser gerenciados o banco de dados
		List<Relacionamento> listaCascade = new ArrayList( );
		for( Relacionamento relation : joins) {
			if (relation.isCascadeJoin()) {
				listaCascade.add(relation);
			}
		}

		return listaCascade;
	}



	/**
	 * Equality rests on aa55codigo alone, so two rows with different ids but the same codigo are
	 * equal. Classes must match exactly.
	 */
	public boolean equals(Object obj) {
		if (isLazy())
			loadLazy();
		if (this == obj) return true;
		if (null == obj) return false;
		if (getClass() != obj.getClass()) return false;

		final Aa55 other = (Aa55) obj;	
		if (aa55codigo == null) {
			if (other.getAa55codigo() != null) return false;
		} else if (!aa55codigo.equals(other.getAa55codigo())) return false;	
		return true;
	}


	public int hashCode() {
		if (isLazy())
			loadLazy();
		// A null codigo hashes as empty text, whose String hash is 0, matching equals, which
		// treats two null codigos as equal.
		StringBuffer buffer = new StringBuffer("");
		buffer.append(this.aa55codigo == null ? "" :this.aa55codigo );
		return buffer.toString().hashCode();
	}

	@Override
	public String toString()
	{
		if (isLazy())
			loadLazy();

		int i=0;
		StringBuilder retorno = new StringBuilder();
		Object[] valores =  ormGetValores();
		// Walks only the fixed propriedades, so custom fields and the child set are not printed.
		for (PropriedadeVO p:propriedades) {

			if (i!=0)
				retorno.append(";");
			retorno.append(p.getNome()).append("=").append( valores[i]) ;
			i++;
		}
		return retorno.toString();
	}

}
