package sam.vo.cgs.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab25;
import cadastro.Ab70;
import cadastro.Ab72;
import cadastro.Ab721;

/**
 * Tabela 72: Programação por bem<br>
 * <i>ab72</i>;
 */
public abstract class Ab72Base extends EntidadeMultitec
{
	//  Manutenção de Código  --------------------------
	PropriedadeVO[] propriedades =
	{
		new PropriedadeVO( "ab72id",              Types.BIGINT),         //0 - PK
		new PropriedadeVO( "ab72versao",          Types.INTEGER),        //1 - versionamento/alteracao
        new PropriedadeVO( "ab72empresa",         Types.BIGINT),         //2 - FK - Empresa
		new PropriedadeVO( "ab72bem",             Types.BIGINT),         //3 - FK - Bem
		new PropriedadeVO( "ab72jornada",         Types.BIGINT),         //4 - FK - Jornada
		new PropriedadeVO( "ab72cpadrao",         Types.DOUBLE),         //5 - Coeficiente Padrão.
		new PropriedadeVO( "ab72dtcpadrao",       Types.DATE),           //6 - Data Atualização Coeficiente Padrão.
		new PropriedadeVO( "ab72coper",           Types.DOUBLE),         //7 - Coeficiente Operação.
		new PropriedadeVO( "ab72dtcoper",         Types.DATE),           //8 - Data Atualização Coeficiente Operação.
		new PropriedadeVO( "ab72di",              Types.DATE),           //9 - Data Inicial da Programação.
		new PropriedadeVO( "ab72du",              Types.VARCHAR),        //10 - Descrição.
		new PropriedadeVO( "ab72nv",              Types.INTEGER)         //11 - Nível.
	};
	
	/**
	 * Lista de relacionamentos existentes para este objeto. Atributo não declarado como static, pois não seria possível
	 * a herança destes relacionamentos por todos os subobjetos
	 */
	private List<Relacionamento> joins;
	//
	//  Campos full name  ------------------------------
	protected Long ab72id; // PK
	protected Integer ab72versao; // Versão
	protected Aa65 aa65; // Empresa.
	protected Ab25 ab25; // Bem.
	protected Ab70 ab70; // Jornada
	protected Decimal ab72cpadrao; // Coeficiente Padrão
	protected Date ab72dtcpadrao; // Data Atualização Coeficiente Padrão
	protected Decimal ab72coper; // Coeficiente Operação.
	protected Date ab72dtcoper; // Data Atualização Coeficiente Operação
	protected Date ab72di; // Data Inicial da Programação.
	protected String ab72du; // Descrição
	protected Integer ab72nv; // Nível

	protected Set<Ab721> ab721s; // Registros de filho da tabela ab721



    /**
     * Construtor da entidade
     */
    public Ab72Base(Long ab72id, boolean lazy )
    {
        super( lazy );
        this.ab72id = ab72id;
        // A new instance starts at version 1 until a read or a setter overwrites it.
        ab72versao = 1;
        // Starting with an EmptySet keeps getters and cascade free of null checks. It also marks
        // the children as not yet loaded.
        ab721s = new EmptySet(); //set de filho sempre iniciado para evitar nullpointer 
    }
    
    
    
	/**
	 * Método GETTER para ab72id
	 * @return the ab72id
	 */
	public Long getAb72id()
	{
		return ab72id;
	}
	/**
	 * Método SETTER para atribuir valor ao atributo da classe ab72id
	 * @param ab72id the ab72id to set
	 */
	public void setAb72id( Long ab72id )
	{
		this.ab72id = ab72id;
	}
	/**
	 * Método GETTER para ab72versao
	 * @return the ab72versao
	 */
	public Integer getAb72versao()
	{
		if ( isLazy() ) loadLazy();
		return ab72versao;
	}
	/**
	 * Método SETTER para atribuir valor ao atributo da classe ab72versao
	 * @param ab72versao the ab72versao to set
	 */
	public void setAb72versao( Integer ab72versao )
	{
		if ( isLazy() ) loadLazy();
		// Changes are reported only once the record has an id, so filling a new record raises no
		// alteration. The number passed to informeAlteracao is the field's index in propriedades
		// plus one. Here, version is index 1, so it passes 2.
		if( this.getValorId() != null )
		{
			if( ! isEquals( this.ab72versao, ab72versao ) )
				informeAlteracao( 2 );
		}
		this.ab72versao = ab72versao;
	}
	/**
	 * Método GETTER para aa65
	 * @return the aa65
	 */
	public Aa65 getAa65()
	{
		if ( isLazy() ) loadLazy();
		return aa65;
	}
	/**
	 * Método SETTER para atribuir valor ao atributo da classe aa65
	 * @param aa65 the aa65 to set
	 */
	public void setAa65( Aa65Base aa65 )
	{
		if ( isLazy() ) loadLazy();
		if( this.getValorId() != null )
		{
			if( ! isEquals( this.aa65, aa65 ) )
				informeAlteracao( 3 );
		}
		this.aa65 = (Aa65) aa65;
	}
	/**
	 * Método GETTER para ab25
	 * @return the ab25
	 */
	public Ab25 getAb25()
	{
		if ( isLazy() ) loadLazy();
		return ab25;
	}
	/**
	 * Método SETTER para atribuir valor ao atributo da classe ab25
	 * @param ab25 the ab25 to set
	 */
	public void setAb25( Ab25Base ab25 )
	{
		if ( isLazy() ) loadLazy();
		if( this.getValorId() != null )
		{
			if( ! isEquals( this.ab25, ab25 ) )
				informeAlteracao( 4 );
		}
		this.ab25 = (Ab25) ab25;
	}
	/**
	 * Método GETTER para ab70
	 * @return the ab70
	 */
	public Ab70 getAb70()
	{
		if ( isLazy() ) loadLazy();
		return ab70;
	}
	/**
	 * Método SETTER para atribuir valor ao atributo da classe ab70
	 * @param ab70 the ab70 to set
	 */
	public void setAb70( Ab70Base ab70 )
	{
		if ( isLazy() ) loadLazy();
		if( this.getValorId() != null )
		{
			if( ! isEquals( this.ab70, ab70 ) )
				informeAlteracao( 5 );
		}
		this.ab70 = (Ab70) ab70;
	}
	/**
	 * Método GETTER para ab72cpadrao
	 * @return the ab72cpadrao
	 */
	public Decimal getAb72cpadrao()
	{
		if ( isLazy() ) loadLazy();
		return ab72cpadrao;
	}
	/**
	 * Método SETTER para atribuir valor ao atributo da classe ab72cpadrao
	 * @param ab72cpadrao the ab72cpadrao to set
	 */
	public void setAb72cpadrao( Decimal ab72cpadrao )
	{
		if ( isLazy() ) loadLazy();
		if( this.getValorId() != null )
		{
			if( ! isEquals( this.ab72cpadrao, ab72cpadrao ) )
				informeAlteracao( 6 );
		}
		this.ab72cpadrao = ab72cpadrao;
	}
	/**
	 * Método GETTER para ab72dtcpadrao
	 * @return the ab72dtcpadrao
	 */
	public Date getAb72dtcpadrao()
	{
		if ( isLazy() ) loadLazy();
		return ab72dtcpadrao;
	}
	/**
	 * Método SETTER para atribuir valor ao atributo da classe ab72dtcpadrao
	 * @param ab72dtcpadrao the ab72dtcpadrao to set
	 */
	public void setAb72dtcpadrao( Date ab72dtcpadrao )
	{
		if ( isLazy() ) loadLazy();
		if( this.getValorId() != null )
		{
			if( ! isEquals( this.ab72dtcpadrao, ab72dtcpadrao ) )
				informeAlteracao( 7 );
		}
		this.ab72dtcpadrao = ab72dtcpadrao;
	}
	/**
	 * Método GETTER para ab72coper
	 * @return the ab72coper
	 */
	public Decimal getAb72coper()
	{
		if ( isLazy() ) loadLazy();
		return ab72coper;
	}
	/**
	 * Método SETTER para atribuir valor ao atributo da classe ab72coper
	 * @param ab72coper the ab72coper to set
	 */
	public void setAb72coper( Decimal ab72coper )
	{
		if ( isLazy() ) loadLazy();
		if( this.getValorId() != null )
		{
			if( ! isEquals( this.ab72coper, ab72coper ) )
				informeAlteracao( 8 );
		}
		this.ab72coper = ab72coper;
	}
	/**
	 * Método GETTER para ab72dtcoper
	 * @return the ab72dtcoper
	 */
	public Date getAb72dtcoper()
	{
		if ( isLazy() ) loadLazy();
		return ab72dtcoper;
	}
	/**
	 * Método SETTER para atribuir valor ao atributo da classe ab72dtcoper
	 * @param ab72dtcoper the ab72dtcoper to set
	 */
	public void setAb72dtcoper( Date ab72dtcoper )
	{
		if ( isLazy() ) loadLazy();
		if( this.getValorId() != null )
		{
			if( ! isEquals( this.ab72dtcoper, ab72dtcoper ) )
				informeAlteracao( 9 );
		}
		this.ab72dtcoper = ab72dtcoper;
	}
	/**
	 * Método GETTER para ab72di
	 * @return the ab72di
	 */
	public Date getAb72di()
	{
		if ( isLazy() ) loadLazy();
		return ab72di;
	}
	/**
	 * Método SETTER para atribuir valor ao atributo da classe ab72di
	 * @param ab72di the ab72di to set
	 */
	public void setAb72di( Date ab72di )
	{
		if ( isLazy() ) loadLazy();
		if( this.getValorId() != null )
		{
			if( ! isEquals( this.ab72di, ab72di ) )
				informeAlteracao( 10 );
		}
		this.ab72di = ab72di;
	}
	/**
	 * Método GETTER para ab72du
	 * @return the ab72du
	 */
	public String getAb72du()
	{
		if ( isLazy() ) loadLazy();
		return ab72du;
	}
	/**
	 * Método SETTER para atribuir valor ao atributo da classe ab72du
	 * @param ab72du the ab72du to set
	 */
	public void setAb72du( String ab72du )
	{
		if ( isLazy() ) loadLazy();
		if( this.getValorId() != null )
		{
			if( ! isEquals( this.ab72du, ab72du ) )
				informeAlteracao( 11 );
		}
		this.ab72du = ab72du;
	}
	/**
	 * Método GETTER para ab72nv
	 * @return the ab72nv
	 */
	public Integer getAb72nv()
	{
		if ( isLazy() ) loadLazy();
		return ab72nv;
	}
	/**
	 * Método SETTER para atribuir valor ao atributo da classe ab72nv
	 * @param ab72nv the ab72nv to set
	 */
	public void setAb72nv( Integer ab72nv )
	{
		if ( isLazy() ) loadLazy();
		if( this.getValorId() != null )
		{
			if( ! isEquals( this.ab72nv, ab72nv ) )
				informeAlteracao( 12 );
		}
		this.ab72nv = ab72nv;
	}
	/**
	 * Método GETTER para ab721s
	 * @return the ab721s
	 */
	public Set<Ab721> getAb721s()
	{
		if ( isLazy() ) loadLazy();
		// EmptySet marks a never-loaded set; any other set, even an empty one, is returned as it
		// is. That keeps getAb721s from repeating the query.
		if( this.ab721s instanceof EmptySet ) //verifica se set está sem registros 
		{
			//Se estiver no formato de set vazio, significa que nunca foi carregado, realiza pesquisa
			ab721s = new EntidadeMultitecDAO().getSetLazy( this, "ab721rec", Ab721.class );
		}
		return ab721s;
	}
	/**
	 * Método SETTER para atribuir valor ao atributo da classe ab721s
	 * @param ab721s the ab721s to set
	 */
	public void setAb721s( Set<Ab721> ab721s )
	{
		// This replaces the set without loading lazy fields and without informeAlteracao. Passing
		// null is tolerated by addToAb721s, but ormGetRegistrosCascade would then add null to the
		// cascade list.
		this.ab721s = ab721s;
	}
	/**
	 * Método SETTER para adicionar novo filho ao objeto, além de apontar o objeto filho através da propriedade de FK
	 * @param ab721 o novo obj filho
	 */
	public void addToAb721s( Ab721 ab721 )
	{
		if ( isLazy() ) loadLazy();
		if ( null == ab721 ) return; //ignora filho nulo

		//garante que o set está instanciado
		if ( null == this.ab721s ) this.ab721s = new PersistSet<Ab721>( Ab721.class );
		
		// An EmptySet means the children were never read from the database. Adding to it directly
		// would let a later getAb721s replace the set and lose the new child, so the set is loaded
		// first.
		if( this.ab721s instanceof EmptySet ) //verifica se set está sem registros 
		{
			//Se estiver no formato de set vazio, significa que nunca foi carregado ou já foi feito o novo, 
			//mas precisa tratar caso tenha sido carregado (e deletado) e também verificar no BD e inicializar

			if( inLoadLazy ) //verifica se o carregamento lazy está em andamento, e portanto não deve carregar do BD novamente
				this.ab721s = new PersistSet<Ab721>( Ab721.class ); //é um new, e por isso é atribuido um set novo
			else
				//caso não esteja inicializado, faz o carregamento, caso o registro tenha sido também marcado para delecao, será deletado
				//na geração do SQL de delecao, tendo em vista que ficou ligado ao set.
				this.ab721s = new EntidadeMultitecDAO().getSetLazy( this, "ab721rec", Ab721.class );
		}
			
		// The child must point back to this parent before it joins the set. Its FK value ab721rec
		// comes from that link.
		ab721.setAb72ByAb721rec( this ); //define o objeto pai
		this.ab721s.add( ab721 ); //adiciona ao set
	}

	/**
	 * Atribui os valores retornados na pesquisa aos respectivos atributos do objeto 
	 * @param resultSet Resultado contendo a linha de registros
	 * @param colIndex Número da coluna inicial para recuperar os valores. O parâmetro existe devido a pesquisas com joins,
	 * onde vários registros de tabelas e colunas distintas podem ser retornadas.
	 * @throws Exception
	 */
	@Override
	public void ormQueryCreate( IResultSetControl resultSet, int colIndex ) throws Exception
	{
		this.ab72id = resultSet.getLong( colIndex + 0 );
		this.ab72versao = resultSet.getInteger( colIndex + 1 );
		// The related Empresa, Bem and Jornada are built as lazy shells holding only their id.
		// Their other fields load on first getter access, so reading a row never queries these
		// tables.
		this.aa65 = new Aa65( resultSet.getLong( colIndex + 2 ), true );
		this.ab25 = new Ab25( resultSet.getLong( colIndex + 3 ), true );
		this.ab70 = new Ab70( resultSet.getLong( colIndex + 4 ), true );
		this.ab72cpadrao = resultSet.getDecimal( colIndex + 5 );
        this.ab72dtcpadrao = resultSet.getDate( colIndex + 6 );
		this.ab72coper = resultSet.getDecimal( colIndex + 7 );
        this.ab72dtcoper = resultSet.getDate( colIndex + 8 );
        this.ab72di = resultSet.getDate( colIndex + 9 );
		this.ab72du = resultSet.getString( colIndex + 10 );
		this.ab72nv = resultSet.getInteger( colIndex + 11 );

        // Custom fields are read from column colIndex + 12 onward, right after the twelve fixed
        // columns. With colIndex 1, the first custom field comes from column 13, the second from
        // 14. Adding a fixed column means moving this offset and the matching 12 in ormGetValores
        // together.
        PropriedadeCustom[] customFields = super.getCustomFields( getClass() );
        if ( customFields != null )
		    for ( int i=0; i < customFields.length; i++ )
			    setCustomFieldValue( customFields[ i ].getNome(), resultSet.getObject( colIndex + 12 + i, MultiSQLType.NO_TYPED), false );
		}
		
		/**
		 * Executa o Lazy Load para preencher os atributos do objeto 
		 */
		private void loadLazy()
		{
			try
			{
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				// Every field is fetched through a second instance found by id, then copied into
				// this one. If no row exists, the MultitecRuntimeException thrown here is caught
				// below and wrapped again.
				EntidadeMultitec result = dao.getInstancia( getClass(), getValorId() );
				
				if( result == null )
					throw new MultitecRuntimeException( "Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "" );
				
				ormDuplicarLazy( result );
				// isLazy is cleared only after the copy succeeds. A failed load leaves the entity
				// lazy, so the next access tries again.
				isLazy = false;
			}
			catch ( Exception e )
			{
				throw new MultitecRuntimeException( "Erro ao carregar registro Lazy.", e );
			}
		}
		
		/**
		 * Duplica os atributos do objeto informado para esta instância
		 * @param object Instância do próprio objeto para que seja carregado todos os atributos, processo pois são campos próprios dos objetos de Entidade
		 */
		@Override
		public void ormDuplicarLazy( EntidadeMultitec object )
		{
			Ab72 obj = (Ab72) object;
			
			this.ab72id = obj.ab72id;
			this.ab72versao = obj.ab72versao;
			this.aa65 = obj.aa65;
			this.ab25 = obj.ab25;
			this.ab70 = obj.ab70;
			this.ab72cpadrao = obj.ab72cpadrao;
			this.ab72dtcpadrao = obj.ab72dtcpadrao;
			this.ab72coper = obj.ab72coper;
			this.ab72dtcoper = obj.ab72dtcoper;
			this.ab72di = obj.ab72di;
			this.ab72du = obj.ab72du;
			this.ab72nv = obj.ab72nv;
			// The child set is taken as-is from the loaded copy. It is normally still an EmptySet,
			// so the children stay unloaded until getAb721s or addToAb721s asks for them.
			this.ab721s = obj.ab721s; //no lazy, automaticamente também está transferindo o set de registros filhos que está vazio - lazy também
			
			PropriedadeCustom[] customFields = super.getCustomFields( getClass() );
			if ( customFields != null )
				for ( int i=0; i < customFields.length; i++ )
					this.setCustomFieldValue( customFields[ i ].getNome(), obj.getCustomFieldValue( customFields[ i ].getNome() ), false);
		}
		
		/**
		 * Retorna um array de itens primitivos contendo os atributos do objeto. A ordem deve ser a mesma programada no array de PropriedadeVO.
		 * @return Object[] contendo os valores do objeto na ordem dos campos.
		 */
		@Override
		public Object[] ormGetValores()
		{
			Object[] params = new  Object[ this.ormGetPropriedades().length ];
			
			params[0]  = this.getAb72id();
			params[1]  = this.getAb72versao();
			// Related entities are stored by their id alone. A null relation gives a null FK, and
			// the call does not load the related record.
			params[2]  = this.getAa65() == null ? null : this.getAa65().getValorId();
			params[3]  = this.getAb25() == null ? null : this.getAb25().getValorId();
			params[4]  = this.getAb70() == null ? null : this.getAb70().getValorId();
			params[5]  = this.getAb72cpadrao();
			// java.util.Date values become java.sql.Date so the DATE columns get only the calendar
			// day. A null date stays null.
			params[6]  = this.getAb72dtcpadrao() == null ? null : new java.sql.Date( this.getAb72dtcpadrao().getTime() );
			params[7]  = this.getAb72coper();
			params[8]  = this.getAb72dtcoper() == null ? null : new java.sql.Date( this.getAb72dtcoper().getTime() );
			params[9]  = this.getAb72di() == null ? null : new java.sql.Date( this.getAb72di().getTime() );
			params[10] = this.getAb72du();
			params[11] = this.getAb72nv();

        	// Custom values go into params from index 12 onward. This only fits because
        	// ormGetPropriedades returns the grouped array whenever custom fields exist, so params
        	// is sized 12 plus their count.
        	PropriedadeCustom[] customFields = super.getCustomFields( getClass() );
        	if ( customFields != null )
		        for ( int i=0; i < customFields.length; i++ )
		        	params[ 12+i ] = this.getCustomFieldValue( customFields[i].getNome() );

			return params;
		}

		/**
		 * Retorna o nome da coluna que representa o valor do ID do objeto
		 * @return o nome da coluna que representa o valor do ID do objeto
		 */
		@Override
		public String getCampoId()
		{
			return "ab72id";
		}

		/**
	     * Retorna o valor do campo ID do objeto
		 * @return o valor do campo ID do objeto
		 */
		@Override
		public Long getValorId()
		{
			return this.ab72id;
		}

		/**
		 * Atribui o valor passado como ID do objeto
		 * @param  mix objeto com o valor do ID compatível com o tipo do campo
		 */
		@Override
		public void ormSetValorId( Long mix )
		{
			this.ab72id = mix;
		}
		
		/**
		 * Retorna o nome do campo responsável pelo controle de versionamento (alteração) do registro
		 * @return o nome do campo responsável pelo controle de versionamento (alteração) do registro
		 */
		@Override
		public String ormGetCampoVersao()
		{
			return "ab72versao";
		}
		
		/**
		 * Atribui o valor da versão do registro
		 * @param i, o valor da versão
		 */
		@Override
		public void ormSetValorVersao( int i )
		{
			// This goes through the setter, so a version change on a record with an id is itself
			// reported as alteration 2.
			setAb72versao( i );
		}

		/**
		 * Retorna o valor da versão do registro
		 * @return o valor da versão
		 */
		@Override
		public int ormGetValorVersao()
		{
			// This unboxes ab72versao without a lazy load. It reads the field directly, which
			// starts at 1 from the constructor, and throws NullPointerException if it has been set
			// to null.
			return ab72versao;
		}
		
		/**
		 * Retorna objeto array de PropriedadeVO com a relação dos atributos do objeto, com seus nomes e tipos.
		 * @return o objeto com array de PropriedadeVO
		 */
		@Override
		public PropriedadeVO[] ormGetPropriedades()
		{
        	//se houver propriedades custom devem ser agrupadas as padrões e as custom
        	if( super.getCustomFields( getClass() ) != null )
            	return criaPropriedadesAgrupadas( propriedades );
        	else	
        		return propriedades;
		}
		
		/**
		 * Retorna o nome da sequence que deve ser utilizada para incrementar o código do objeto, ao ser gravado um novo registro. 
		 */
		@Override
		public String ormGetSequenceName()
		{
			return "ab_sequence";
		}
		
		/**
		 * Retorna a posição do campo no ResultSet do SQL gerado para retorno de serviços.
		 * 
		 */
		@Override
		public int ormGetIndexId( int indexOffSet )
		{
			// The id is the first column of this entity's block, so its position equals the offset
			// passed in.
			return 0 + indexOffSet;
		}
		
		/**
		 * Cria uma lista de joins existentes entre este Objeto e outros.
		 * @return lista de joins
		 */
		private List<Relacionamento> criaRelacionamentos()
		{
			// The lookup by name and the cascade list both rely on this order and these names.
			// Only the ab721s join cascades.
			List<Relacionamento> joins = new ArrayList<Relacionamento>( 4 );
			try
			{
				// Each block below replaces this first instance before using it, so this one is
				// never added.
				Relacionamento join = new Relacionamento();
				{
					join = new Relacionamento();
					join.setJoinName( "aa65" );
					join.setEntidadeDoParametro( new Aa65() );
					join.setColunaObjeto( "ab72empresa" );
					join.setColunaParametro( "aa65id" );
					join.setMetodo( this.getClass().getMethod( "setAa65", Aa65Base.class ) );
					joins.add( join );
				}
				{
					join = new Relacionamento();
					join.setJoinName( "ab25" );
					join.setEntidadeDoParametro( new Ab25() );
					join.setColunaObjeto( "ab72bem" );
					join.setColunaParametro( "ab25id" );
					join.setMetodo( this.getClass().getMethod( "setAb25", Ab25Base.class ) );
					joins.add( join );
				}
				{
					join = new Relacionamento();
					join.setJoinName( "ab70" );
					join.setEntidadeDoParametro( new Ab70() );
					join.setColunaObjeto( "ab72jornada" );
					join.setColunaParametro( "ab70id" );
					join.setMetodo( this.getClass().getMethod( "setAb70", Ab70Base.class ) );
					joins.add( join );
				}
				{
					join = new Relacionamento();
					join.setJoinName( "ab721s" ); //prefixo + nome do objeto filho, sem espaços, todo minusculo
					join.setCascadeJoin( true );
					join.setEntidadeDoParametro( new Ab721() );
					join.setColunaObjeto( "ab72id" );
					join.setColunaParametro( "ab721rec" );
					// The method is looked up with the child's class, which must match
					// addToAb721s(Ab721) exactly. Otherwise getMethod throws and the whole list
					// fails to build.
					join.setMetodo( this.getClass().getMethod( "addToAb721s", join.getEntidadeDoParametro().getClass() ) );
					joins.add( join );
				}

			}
			catch ( Exception e )
			{
				throw new RuntimeException( "Erro ao carregar lista de relacionamentos", e );
			}

			//retorna lista imutável
			return Collections.unmodifiableList( joins );
		}
		@Override
		public List<Relacionamento> ormGetAllRelacionamentos()
		{
			// The joins are built on first use and then reused for this instance.
			if( this.joins == null )
				this.joins = criaRelacionamentos();

				return this.joins;
		}
		@Override
		public List<Collection> ormGetRegistrosCascade()
		{
			List<Collection> obj = new ArrayList<Collection>();
			// An unloaded child set is left out, so cascade never loads children or acts on them
			// just to save the parent.
			if ( ! ( ab721s instanceof EmptySet ) ) //verifica se set NÃO está sem registros 
				obj.add( this.ab721s );
			return obj;
		}

		/**
		 * Retorna o objeto Relacionamento (de join) que possui o nome especificado
		 * Se não for encontrado, retorna null
		 * @return objeto Relacionamento do join
		 */
		@Override
		public Relacionamento ormGetRelacionamentoByName( String nomeRelacionamento ) throws Exception
		{
			if( this.joins == null )
				this.joins = criaRelacionamentos();

			for ( Relacionamento join : this.joins )
			{
				// Names match without regard to case. When nothing matches, the method returns
				// null.
				if( join.getJoinName().equalsIgnoreCase( nomeRelacionamento ) )
					return join;
			}
			
			return null;
		}
		
		/**
		 * Método para retornar a lista de joins marcados como Cascade
		 * @return lista de joins Cascade
		 */
		@Override
		public List<Relacionamento> ormGetRelacionamentosCascade()
		{
			if( this.joins == null )
				this.joins = criaRelacionamentos();
			
			List<Relacionamento> cascadeJoins = new ArrayList<Relacionamento>();

			for (Relacionamento join : this.joins)
			{
				if( join.isCascadeJoin() )
					cascadeJoins.add( join );
			}
			
			return cascadeJoins;
		}
		
		/**
		 * Compara duas instâncias, utilizando suas Chaves Alternativas (empresa e bem).
		 */
		@Override
		public boolean equals( Object obj )
		{
			// Equality uses only Empresa and Bem ids, never ab72id. Two rows with the same empresa
			// and bem are equal even if their ids differ, which matters inside Sets.
			if ( isLazy() ) loadLazy();
			if( this == obj )
				return true;
			if( null == obj )
				return false;
			if( getClass() != obj.getClass() )
				return false;
			Ab72 other = (Ab72) obj;
			
			//Chaves Alternativas (Alternative Keys)
			if( this.aa65 == null )
			{
				if( other.getAa65() != null )
					return false;
			}
			else if( other.getAa65() == null )
					return false;
			else if( this.aa65.getValorId() == null )
			{
				if( other.getAa65().getValorId() != null )
					return false;
			}
			else if( ! this.aa65.getValorId().equals( other.getAa65().getValorId() ) )
					return false;
			//fim - comparação de chaves alternativas de Aa65
			
			//Chaves Alternativas (Alternative Keys)
			if( this.ab25 == null )
			{
				if( other.getAb25() != null )
					return false;
			}
			else if( other.getAb25() == null )
					return false;
			else if( this.ab25.getValorId() == null )
			{
				if( other.getAb25().getValorId() != null )
					return false;
			}
			else if( ! this.ab25.getValorId().equals( other.getAb25().getValorId() ) )
					return false;
			//fim - comparação de chaves alternativas de Ab25
			
			return true;
		}

		/**
		 * Retorna um hashCode da instância baseado nas suas Chaves Alternativas (empresa e bem)
		 */
		@Override
		public int hashCode()
		{
			if ( isLazy() ) loadLazy();
			// The hash joins the two ids as text, so it agrees with equals. For example, empresa 1
			// and bem 23 give "123", the same as empresa 12 and bem 3. That collision is allowed
			// because equals still tells them apart.
			final StringBuffer str = new StringBuffer( "" );
			str.append( ( ( this.aa65 != null && this.aa65.getValorId() != null ) ? this.aa65.getValorId() : "" ) );
			str.append( ( ( this.ab25 != null && this.ab25.getValorId() != null ) ? this.ab25.getValorId() : "" ) );
			return str.toString().hashCode();
		}

	/**
	 * Retorna uma string formada por nomes de campo=valor
	 */
	@Override
	public String toString()
	{
		if ( isLazy() ) loadLazy();
		int i=0;
		final StringBuilder sbuf = new StringBuilder();
		final Object[] valores = this.ormGetValores();
		// Only the twelve fixed properties are printed, taken from the field directly. Custom
		// values in ormGetValores fall past the last index read here and are left out.
		for ( final PropriedadeVO prop : this.propriedades )
		{
			if( i != 0 ) sbuf.append( ";" );
			sbuf.append( prop.getNome() ).append( "=" ).append( valores[i++] );
		}
		return sbuf.toString();
	}

	/**
	 * Faz uma validação rápida dos dados 
	 * @throws ValidacaoCadastroException
	 */
	@Override
	public void validar() throws ValidacaoCadastroException
	{
	}





}
