package sam.vo.cgs.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab12;
import cadastro.Ab19;

/**
* Entidade que representa a tabela(ab12).
*/
public abstract class Ab12Base extends EntidadeMultitec {

	/*
	 * Propriedades (nome da coluna e tipo SQL)
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
		new PropriedadeVO( "ab12id", java.sql.Types.BIGINT ),
		new PropriedadeVO( "ab12versao", java.sql.Types.INTEGER ),
		new PropriedadeVO( "ab12empresa", java.sql.Types.BIGINT ),
		new PropriedadeVO( "ab12sitdoc", java.sql.Types.BIGINT ),
		new PropriedadeVO( "ab12nfe", java.sql.Types.VARCHAR ),
		new PropriedadeVO( "ab12sintegra", java.sql.Types.VARCHAR ),
		new PropriedadeVO( "ab12efd", java.sql.Types.VARCHAR ),
		new PropriedadeVO( "ab12di", java.sql.Types.DATE ),
		new PropriedadeVO( "ab12du", java.sql.Types.VARCHAR ),
		new PropriedadeVO( "ab12nv", java.sql.Types.INTEGER )
	};
	
	/**
	 * Lista Fixa de JOINs para esta entidade.
	 */
	private List<Relacionamento> joins;
	
	/**
	 * Tipo Long
	 */
	protected Long ab12id;
	
	/**
	 * Tipo Integer
	 */
	protected Integer ab12versao;
	
	/**
	 * Tipo Long
	 */
	protected Aa65 aa65;
	
	/**
	 * Tipo Long
	 */
	protected Ab19 ab19;
	
	/**
	 * Tipo String
	 */
	protected String ab12nfe;
	
	/**
	 * Tipo String
	 */
	protected String ab12sintegra;
	
	/**
	 * Tipo String
	 */
	protected String ab12efd;
	
	/**
	 * Tipo Date
	 */
	protected Date ab12di;
	
	/**
	 * Tipo String
	 */
	protected String ab12du;
	
	/**
	 * Tipo Integer
	 */
	protected Integer ab12nv;
	
	/**
	 * Cria uma nova instancia de Ab12Base
	 */
	public Ab12Base(Long ab12id, boolean ormIsLazy ){
		// The version starts at 1 without reporting a change, since the setter is bypassed.
		super(ormIsLazy);
		this.ab12id= ab12id;
		this.ab12versao= 1;
		
	}
	
	/**
	 * Retorna o atributo ab12id.
	 * @return ab12id.
	 */
	public Long getAb12id() {
		// No lazy load is needed here, because the id is always present, even in a lazy instance.
		return this.ab12id;
	}
	
	/**
	 * Seta o atributo ab12id.
	 * @param ab12id ab12id.
	 */
	public void setAb12id( Long ab12id) {
		this.ab12id=  ab12id;
	}
	
	/**
	 * Retorna o atributo ab12versao.
	 * @return ab12versao.
	 */
	public Integer getAb12versao() {
		if( isLazy() )
			loadLazy();
		return this.ab12versao;
	}
	
	/**
	 * Seta o atributo ab12versao.
	 * @param ab12versao ab12versao.
	 */
	public void setAb12versao( Integer ab12versao) {
		if( isLazy() )
			loadLazy();

		// A change is reported only once the entity has an id. The number passed is one more than
		// the column's position in propriedades, here 2 for ab12versao at position 1. Loading the
		// lazy values first means the comparison is made against the stored value and not an
		// unloaded null.
		if( this.getValorId() != null && ! this.isEquals(this.ab12versao, ab12versao)  )
			informeAlteracao( 2 );
		this.ab12versao=  ab12versao;
	}
	
	/**
	 * Retorna o atributo aa65.
	 * Tipo: Long
	 * @return aa65.
	 */
	public Aa65 getAa65() {
		if( isLazy() )
			loadLazy();
		return this.aa65;
	}
	
	/**
	 * Seta o atributo aa65.
	 * Tipo: Long
	 * @param aa65 aa65.
	 */
	public void setAa65( Aa65Base aa65) {
		if( isLazy() )
			loadLazy();

		if( this.getValorId() != null && ! this.isEquals(this.aa65, aa65)  )
			informeAlteracao( 3 );
		this.aa65=  (Aa65)aa65;
	}
	
	/**
	 * Retorna o atributo ab19.
	 * Tipo: Long
	 * @return ab19.
	 */
	public Ab19 getAb19() {
		if( isLazy() )
			loadLazy();
		return this.ab19;
	}
	
	/**
	 * Seta o atributo ab19.
	 * Tipo: Long
	 * @param ab19 ab19.
	 */
	public void setAb19( Ab19Base ab19) {
		if( isLazy() )
			loadLazy();

		if( this.getValorId() != null && ! this.isEquals(this.ab19, ab19)  )
			informeAlteracao( 4 );
		this.ab19=  (Ab19)ab19;
	}
	
	/**
	 * Retorna o atributo ab12nfe.
	 * Tipo: String
	 * @return ab12nfe.
	 */
	public String getAb12nfe() {
		if( isLazy() )
			loadLazy();
		return this.ab12nfe;
	}
	
	/**
	 * Seta o atributo ab12nfe.
	 * Tipo: String
	 * @param ab12nfe ab12nfe.
	 */
	public void setAb12nfe( String ab12nfe) {
		if( isLazy() )
			loadLazy();

		if( this.getValorId() != null && ! this.isEquals(this.ab12nfe, ab12nfe)  )
			informeAlteracao( 5 );
		this.ab12nfe=  ab12nfe;
	}
	
	/**
	 * Retorna o atributo ab12sintegra.
	 * Tipo: String
	 * @return ab12sintegra.
	 */
	public String getAb12sintegra() {
		if( isLazy() )
			loadLazy();
		return this.ab12sintegra;
	}
	
	/**
	 * Seta o atributo ab12sintegra.
	 * Tipo: String
	 * @param ab12sintegra ab12sintegra.
	 */
	public void setAb12sintegra( String ab12sintegra) {
		if( isLazy() )
			loadLazy();

		if( this.getValorId() != null && ! this.isEquals(this.ab12sintegra, ab12sintegra)  )
			informeAlteracao( 6 );
		this.ab12sintegra=  ab12sintegra;
	}
	
	/**
	 * Retorna o atributo ab12efd.
	 * Tipo: String
	 * @return ab12efd.
	 */
	public String getAb12efd() {
		if( isLazy() )
			loadLazy();
		return this.ab12efd;
	}
	
	/**
	 * Seta o atributo ab12efd.
	 * Tipo: String
	 * @param ab12efd ab12efd.
	 */
	public void setAb12efd( String ab12efd) {
		if( isLazy() )
			loadLazy();

		if( this.getValorId() != null && ! this.isEquals(this.ab12efd, ab12efd)  )
			informeAlteracao( 7 );
		this.ab12efd=  ab12efd;
	}
	
	/**
	 * Retorna o atributo ab12di.
	 * Tipo: Date
	 * @return ab12di.
	 */
	public Date getAb12di() {
		if( isLazy() )
			loadLazy();
		return this.ab12di;
	}
	
	/**
	 * Seta o atributo ab12di.
	 * Tipo: Date
	 * @param ab12di ab12di.
	 */
	public void setAb12di( Date ab12di) {
		if( isLazy() )
			loadLazy();

		if( this.getValorId() != null && ! this.isEquals(this.ab12di, ab12di)  )
			informeAlteracao( 8 );
		this.ab12di=  ab12di;
	}
	
	/**
	 * Retorna o atributo ab12du.
	 * Tipo: String
	 * @return ab12du.
	 */
	public String getAb12du() {
		if( isLazy() )
			loadLazy();
		return this.ab12du;
	}
	
	/**
	 * Seta o atributo ab12du.
	 * Tipo: String
	 * @param ab12du ab12du.
	 */
	public void setAb12du( String ab12du) {
		if( isLazy() )
			loadLazy();

		if( this.getValorId() != null && ! this.isEquals(this.ab12du, ab12du)  )
			informeAlteracao( 9 );
		this.ab12du=  ab12du;
	}
	
	/**
	 * Retorna o atributo ab12nv.
	 * Tipo: Integer
	 * @return ab12nv.
	 */
	public Integer getAb12nv() {
		if( isLazy() )
			loadLazy();
		return this.ab12nv;
	}
	
	/**
	 * Seta o atributo ab12nv.
	 * Tipo: Integer
	 * @param ab12nv ab12nv.
	 */
	public void setAb12nv( Integer ab12nv) {
		if( isLazy() )
			loadLazy();

		if( this.getValorId() != null && ! this.isEquals(this.ab12nv, ab12nv)  )
			informeAlteracao( 10 );
		this.ab12nv=  ab12nv;
	}
	
	/**
	 * Este método é uado pelos ORMDAOs para criar uma instancia da Instancia/Entidade com os dados resultantes da consulta ao banco.<br>
	 * Não deve ser utilizado o setValor.
	 * 
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int offSet ) throws Exception { 
			// Reads columns in the order of the propriedades array, starting at offSet. Adding,
			// removing or reordering a column here without doing the same in propriedades and
			// ormGetValores shifts every later value into the wrong field.
			int cont= offSet + 0;
			this.ab12id= rs.getLong( cont++ );
			this.ab12versao= rs.getInteger( cont++ );
			// The related entities are built lazy, holding only the id read here. Their other
			// values load from the database the first time a getter that calls loadLazy runs on
			// them.
			this.aa65= new Aa65(rs.getLong( cont++ ),true);
			this.ab19= new Ab19(rs.getLong( cont++ ),true);
			this.ab12nfe= rs.getString( cont++ );
			this.ab12sintegra= rs.getString( cont++ );
			this.ab12efd= rs.getString( cont++ );
			this.ab12di= rs.getDate( cont++ );
			this.ab12du= rs.getString( cont++ );
			this.ab12nv= rs.getInteger( cont++ );
			// Adiciona as propriedades com CustomValues
			PropriedadeCustom[] pcs = super.getCustomFields( this.getClass() );
			// Custom fields follow right after the ten fixed columns, so custom field i is read at
			// cont + i. For example, with offSet 0 the first custom field is at column 10.
			if( pcs != null ){
				for( int i=0; i < pcs.length; i++ )
					setCustomFieldValue( pcs[i].getNome(), rs.getObject( cont + i, MultiSQLType.NO_TYPED ), false );
			}
	}
	
	
	/**
	 * Este método é responsavel por carregar uma Instancia Lazy, ou seja com apenas os valores do<br>
	 * Id carrega os demais valores do Storage(Banco de Dados), o acesso ao BD é realizado através um<br>
	 * SELECT pelo ID da Entidade.
	 */
	private void loadLazy(){
		try{
			// The entity is reloaded by its id. A missing row raises an error instead of leaving
			// the instance with empty values.
			EntidadeMultitec entRet = new EntidadeMultitecDAO().getInstancia( this.getClass(), getValorId() );
			if( entRet == null )
				throw new MultitecRuntimeException( "Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: "+ getValorId() + "" );
				
			ormDuplicarLazy( entRet );
			// The lazy state is cleared only after the values are copied. If the copy fails, the
			// next access tries to load again.
			isLazy = false;//Elimina Estado LAZY
		}catch( Exception n ){
			// Every failure, including the not-found error above, reaches the caller wrapped in
			// this runtime exception.
			throw new MultitecRuntimeException( "Erro ao carregar registro Lazy.", n );
		}
		
	}
	
	/**
	 * Este método é responsavel por duplicar os valores de dois objetos distintos se que o hash seja alterado.
	 */
	@Override
	public void ormDuplicarLazy( EntidadeMultitec entOrigem ){	
		Ab12 ent = (Ab12)entOrigem;
		this.ab12id = ent.ab12id ; 
		this.ab12versao = ent.ab12versao ; 
		this.aa65 = ent.aa65 ; 
		this.ab19 = ent.ab19 ; 
		this.ab12nfe = ent.ab12nfe ; 
		this.ab12sintegra = ent.ab12sintegra ; 
		this.ab12efd = ent.ab12efd ; 
		this.ab12di = ent.ab12di ; 
		this.ab12du = ent.ab12du ; 
		this.ab12nv = ent.ab12nv ; 
			// Adiciona as propriedades com CustomValues
			PropriedadeCustom[] pcs = super.getCustomFields( this.getClass() );
			if( pcs != null ){
				for( int i=0; i < pcs.length; i++ )//Cópia do nome da coluna/propriedade
					setCustomFieldValue( pcs[i].getNome(), ent.getCustomFieldValue( pcs[i].getNome() ), false );
			}
		
	}
	
	/**
	 * Este método é usado pelas DAOs para montar a cláusulas de insert e update. <br>
	 * Para as garantir a sequência das colunas deve ser baseada na declaração do Array.<br>
	 * A troca de sequência causará instabilidade no sistema.<br>
	 * O valor deve ter o objeto equivalente a previsto no Array. Ex.: o getXXX deve retornar um Objeto<br>
	 * como um Long ou BigInteger e jamais um tipo primivivo, como long, direto, é correto colocar a conversão<br>
	 * para o objeto equivalente.
	 */
	@Override
	public Object[] ormGetValores(){
		// The array length comes from ormGetPropriedades, so it already has room for the custom
		// fields. The fixed positions 0 to 9 must match the order of the propriedades array, which
		// the DAOs use to build insert and update statements.
		Object[] vals = new Object[ ormGetPropriedades().length ];
		vals[0] = this.getAb12id();
		vals[1] = this.getAb12versao();
		// Only the related entity's id is stored, in the ab12empresa column. A null relation gives
		// a null column value.
		vals[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
		vals[3] = this.getAb19() == null ? null : this.getAb19().getValorId();
		vals[4] = this.getAb12nfe();
		vals[5] = this.getAb12sintegra();
		vals[6] = this.getAb12efd();
		// The value is converted to java.sql.Date so the JDBC layer receives a SQL DATE. The time
		// of day is not kept by that type.
		vals[7] = this.getAb12di() == null ? null : new java.sql.Date( this.getAb12di().getTime() );
		vals[8] = this.getAb12du();
		vals[9] = this.getAb12nv();
		// Adiciona as propriedades com CustomValues
		PropriedadeCustom[] pcs = super.getCustomFields( this.getClass() );
		if( pcs != null ){
			for( int i=0; i < pcs.length; i++ )
				vals[ 10 + i ] = getCustomFieldValue( pcs[i].getNome() );
		}
		return vals;
	}
	
	/* Métodos gerados de inclusão na classe mãe */
	@Override
	public String getCampoId(){
		return "ab12id";
	}

	@Override
	public Long getValorId(){
		return this.ab12id;
	}
	
	/**
	* Este método é responsavel por atualizar o valor(getId()) deste objeto.<br>
	* Atenção este método não deve ser utilizado para fins gerais, sem análise prévia fatores como aninhamento de objetos<br>
	* poderão ser afetadas por falta de sincronia das possíveis duplicatas que estão no cache das JVM.<br>
	*<p>
	* @param val Deve ser preenchido com o valor que desce ser gravado no Banco de Dados.<br>
	*/
	@Override
	public void ormSetValorId(Long val){
		 this.ab12id = val;
	}
	
	@Override
	public String ormGetCampoVersao(){
		return "ab12versao";
	}
	
	/**
	* Este método é responsavel por atualizar o valor(version) deste objeto.<br>
	* Atenção este método não deve ser utilizado para fins gerais, sem análise prévia fatores como aninhamento de objetos<br>
	* poderão ser afetadas por falta de sincronia das possíveis duplicatas que estão no cache das JVM.<br>
	*<p>
	* @param v Deve ser preenchido com o valor que desce ser gravado no Banco de Dados.<br>
	*/
	@Override
	public void ormSetValorVersao( int v ){
		// This goes through the setter, so it also triggers the lazy load and the change report.
		this.setAb12versao( v );
	}
	
	@Override
	public int ormGetValorVersao(){
		// The field is unboxed here, so a null version throws a NullPointerException.
		return this.ab12versao;
	}
	
	/**
	* Este método é responsavel por retornar um Array de PropriedadeVO que contêm a chave e o valor dos atributos que<br>
	* compões esta entidade.<br>
	*<p>
	* @return Array de PropriedadeVO
	*/
	@Override
	public PropriedadeVO[] ormGetPropriedades(){
		// Verifica a existencia de Colunas Customizadas para esta Classe.
		if( super.getCustomFields( this.getClass() ) != null )
			return criaPropriedadesAgrupadas( propriedades );
		// When the class has custom fields, the grouped array is returned instead. That array is
		// the one whose length sizes ormGetValores.
		return propriedades;
	}
	
	@Override
	public String ormGetSequenceName(){
		return "ab_sequence";
	}
	
	@Override
	public int ormGetIndexId(int offSet){
		int i = 0 + offSet;
		// The id is the first column, so its index is the offset itself.
		return i;
	}
		/**
		 * Monta a lista fixa de relacionamentos (JOINs) desta entidade.
		 * 
		 * @return lista não modificável de relacionamentos
		 */
		private List<Relacionamento> criaRelacionamentos(){
			List<Relacionamento> joins = new ArrayList<Relacionamento>( 2 );
			try{
				//Relacionamento 0
				Relacionamento r = new Relacionamento();
				
				r = new Relacionamento();
				r.setJoinName( "aa65" );
				r.setEntidadeDoParametro( new Aa65() );
				// The column names must match the ones declared in propriedades.
				r.setColunaObjeto( "ab12empresa" );
				r.setColunaParametro( "aa65id" );
				// The setter is looked up by name and by parameter type. Renaming setAa65 or
				// changing its parameter makes this lookup fail, and the failure surfaces as the
				// RuntimeException below.
				r.setMetodo( this.getClass().getMethod( "setAa65" , new Class[]{ Aa65Base.class } ) );	
				joins.add( r );
			
				//Relacionamento 1
				r = new Relacionamento();
				r.setJoinName( "ab19" );
				r.setEntidadeDoParametro( new Ab19() );
				r.setColunaObjeto( "ab12sitdoc" );
				r.setColunaParametro( "ab19id" );
				r.setMetodo( this.getClass().getMethod( "setAb19" , new Class[]{ Ab19Base.class } ) );	
				joins.add( r );
			
				// Retorna uma lista nos impedindo de alterar o conteudo.
				return Collections.unmodifiableList( joins );
			}catch( Exception ex ){
				throw new RuntimeException( "Erro ao carregar lista de relacionamentos", ex );
			}
		}
		
		/**
		 * Este método deve retorna uma lista de todos os Relacionamentos, esta lista será utilizada
		 * durante a inserção dos dados.
		 * Os objetos filhos deverão ser incluídos na mesma transação do Pai. 
		 */
		@Override
		public List<Relacionamento> ormGetAllRelacionamentos(){
			//Gera a lista de relacionamento apenas uma vez.
			if( joins == null ) joins = criaRelacionamentos();
			return joins;
		}
		
		/**
		 * Este método deve ser utilizado para recuperar todas as listas de itens relacionados para inclusão
		 * ou alteração simultânea.
		 * Os objetos filhos deverão ser incluídos na mesma transação do Pai. 
		 *
		 */
		@Override
		public List<Collection> ormGetRegistrosCascade(){
			List<Collection> colls = new ArrayList<Collection>( 2 );
			
			// No cascade collections are added, so this method always returns null.
			if( colls.size() == 0 )
				return null;
			else
				return Collections.unmodifiableList( colls );
		}
		
		/**
		 * Este método deve ser utilizado para recuperar um Relacionamento específico de acordo
		 * com o nome especificado. o Relacionamento será passado como referência para ser efetuada a
		 * análise de inclusão.
		 * Os objetos filhos deverão ser incluídos na mesma transação do Pai. 
		 *
		 */
		@Override
		public Relacionamento ormGetRelacionamentoByName( String nameJoin ) throws Exception {
			if( joins == null ) joins = criaRelacionamentos();
			for( Relacionamento inner : joins ){
				// Names are matched ignoring case. When no relationship has the given name, the
				// method returns null.
				if( inner.getJoinName().equalsIgnoreCase( nameJoin ) )
					return inner;
			}
			return null;
		}
		
		/**
		 * Este método deve ser utilizado para recuperar todos os Relacionamentos com CascadeJoin habilitados.
		 * Os Relacionamento Cascateand serão passados como referência para ser efetuada a
		 * análise de inclusão.
		 * Os objetos filhos deverão ser incluídos na mesma transação do Pai. 
		 *
		 */
		@Override
		public List<Relacionamento> ormGetRelacionamentosCascade(){
			if( joins == null ) joins = criaRelacionamentos();
			// A new list is built on every call, so callers may change it without touching the
			// cached joins.
			List<Relacionamento> list = new ArrayList<Relacionamento>();
			for( Relacionamento tmp : joins ){
				if( tmp.isCascadeJoin() )
					list.add( tmp );
			}
			return list;
		}

	/**
	 * Compara as entidades pelos ids de aa65 e ab19.
	 */
	@Override
	public boolean equals( Object o ) {
		// Equality uses only the ids of aa65 and ab19, never ab12id or the other columns. Two rows
		// with different ab12id but the same aa65 and ab19 ids are equal. Only this instance is
		// loaded here; the other one loads through its getters.
		if( isLazy() )
			loadLazy();
	
		if( this == o )
			return true;
		if( null == o )
			return false;
		if( getClass() != o.getClass() )
			return false;
		 
		Ab12 f = (Ab12) o;
 
		// Two null relations count as equal. A relation whose id is null equals only another
		// relation with a null id.
		if ( null == aa65 ){ 
			if ( null != f.getAa65() )
				return false;
		} else {
			if ( null == f.getAa65() )
				return false;
			else if ( null == aa65.getValorId() ){ 
				if( null != f.getAa65().getValorId() )
					return false;
			}else if ( ! aa65.getValorId().equals( f.getAa65().getValorId() ) )
				return false;
		}
		
 
		if ( null == ab19 ){ 
			if ( null != f.getAb19() )
				return false;
		} else {
			if ( null == f.getAb19() )
				return false;
			else if ( null == ab19.getValorId() ){ 
				if( null != f.getAb19().getValorId() )
					return false;
			}else if ( ! ab19.getValorId().equals( f.getAb19().getValorId() ) )
				return false;
		}
		
		return true;
	}

	/**
	 * Gera o código hash a partir da concatenação dos ids de aa65 e ab19.
	 */
	@Override
	public int hashCode() {
		if( isLazy() )
			loadLazy();
		// The hash is built from the same two ids that equals compares, so equal objects get equal
		// hashes. A missing id adds nothing to the string, so aa65 id 1 with ab19 id 23 and aa65
		// id 12 with ab19 id 3 both hash the string "123". This is allowed, because equals still
		// tells them apart.
		StringBuffer tmp = new StringBuffer("");
		tmp.append( aa65 != null && aa65.getValorId() != null ? (Object) aa65.getValorId() : "" );
		tmp.append( ab19 != null && ab19.getValorId() != null ? (Object) ab19.getValorId() : "" );
		return tmp.toString().hashCode() ;
	}

	
	@Override
	public String toString() {
		if( isLazy() )
			loadLazy();
		int contAux = 0;
		StringBuilder tmp = new StringBuilder();
		Object[] valores = ormGetValores();
		// Only the fixed properties are printed. Custom field values are left out, even though
		// ormGetValores includes them.
		for( PropriedadeVO ppvo : propriedades ){
			if( contAux != 0 ) tmp.append( ";" ); 
		 tmp.append( ppvo.getNome() ).append( "=" ).append( valores[ contAux ] );
		 contAux++;
		}
		return tmp.toString(); 
	}
	
	/**
	 * Ańalise antes da gravação.
	 */
	@Override
	public void validar( ) throws ValidacaoCadastroException {
	}

	
}
