/*
 * Abstract persistent entity for a row of 32 columns, mapped by position between a result set, a
 * value array and a property list that all keep the same order. Every getter and setter, except
 * those for the id, first loads the full row through the DAO when the instance is lazy. Setters on
 * a row that already has an id report each changed column by its position. The ab17 reference is
 * read as an id, held as an Ab17 object and written back as that object's id, with one join
 * describing the link. Custom fields, when the class has any, come after the 32 fixed positions
 * when the row is read, copied and written.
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
import cadastro.Ab17;
import cadastro.Ab171;

/**
 * ormDuplicarLazy casts the loaded instance to Ab171, and equals casts any object of the same
 * runtime class to Ab171, so every instantiated subclass is expected to be Ab171.
 */
public abstract class Ab171Base
extends EntidadeMultitec
{
	/**
	 * Column order here is the contract for the whole class. Entry i is read from result-set
	 * offset index+i in ormQueryCreate, written to valores[i] in ormGetValores, and reported by
	 * its setter as change number i+1. For example, ab171campovlr sits at entry 3, is read from
	 * index+3, stored in valores[3] and reported as informeAlteracao(4). Inserting or reordering a
	 * column means updating all three places and every setter number.
	 */
	PropriedadeVO[] propriedades =
	{
		 new PropriedadeVO("ab171id", Types.BIGINT)
		,new PropriedadeVO("ab171versao", Types.INTEGER)
		,new PropriedadeVO("ab171pfcd", Types.BIGINT)
		,new PropriedadeVO("ab171campovlr", Types.INTEGER)
		,new PropriedadeVO("ab171vlrcontabil", Types.INTEGER)
		,new PropriedadeVO("ab171bcicms", Types.INTEGER)
		,new PropriedadeVO("ab171icms", Types.INTEGER)
		,new PropriedadeVO("ab171isentasicms", Types.INTEGER)
		,new PropriedadeVO("ab171outrasicms", Types.INTEGER)
		,new PropriedadeVO("ab171bcipi", Types.INTEGER)
		,new PropriedadeVO("ab171ipi", Types.INTEGER)
		,new PropriedadeVO("ab171isentasipi", Types.INTEGER)
		,new PropriedadeVO("ab171outrasipi", Types.INTEGER)
		,new PropriedadeVO("ab171vlrgia", Types.INTEGER)
		,new PropriedadeVO("ab171bcicmsst", Types.INTEGER)
		,new PropriedadeVO("ab171txicmsst", Types.INTEGER)
		,new PropriedadeVO("ab171icmsst", Types.INTEGER)
		,new PropriedadeVO("ab171item991", Types.INTEGER)
		,new PropriedadeVO("ab171item992", Types.INTEGER)
		,new PropriedadeVO("ab171item993", Types.INTEGER)
		,new PropriedadeVO("ab171item997", Types.INTEGER)
		,new PropriedadeVO("ab171item998", Types.INTEGER)
		,new PropriedadeVO("ab171item999", Types.INTEGER)
		,new PropriedadeVO("ab171subitem1", Types.INTEGER)
		,new PropriedadeVO("ab171subitem2", Types.INTEGER)
		,new PropriedadeVO("ab171dipamb", Types.INTEGER)
		,new PropriedadeVO("ab171qt", Types.INTEGER)
		,new PropriedadeVO("ab171valor", Types.INTEGER)
		,new PropriedadeVO("ab171desconto", Types.INTEGER)
		,new PropriedadeVO("ab171icmsstcomp", Types.INTEGER)
		,new PropriedadeVO("ab171bcicmsstrem", Types.INTEGER)
		,new PropriedadeVO("ab171icmsstrem", Types.INTEGER)
	};

	/**
	 * Relationship list built by criaRelacionamentos on the first call to any of the three join
	 * lookups and reused after that; the list is unmodifiable.
	 */
	private List<Relacionamento> joins;

	protected Long ab171id;
	protected Integer ab171versao;
	/**
	 * Held as an object while the ab171pfcd column carries only its id; ormGetValores writes
	 * getAb17().getValorId() back into that slot, or null when no reference is set.
	 */
	protected Ab17 ab17;
	protected Integer ab171campovlr;
	protected Integer ab171vlrcontabil;
	protected Integer ab171bcicms;
	protected Integer ab171icms;
	protected Integer ab171isentasicms;
	protected Integer ab171outrasicms;
	protected Integer ab171bcipi;
	protected Integer ab171ipi;
	protected Integer ab171isentasipi;
	protected Integer ab171outrasipi;
	protected Integer ab171vlrgia;
	protected Integer ab171bcicmsst;
	protected Integer ab171txicmsst;
	protected Integer ab171icmsst;
	protected Integer ab171item991;
	protected Integer ab171item992;
	protected Integer ab171item993;
	protected Integer ab171item997;
	protected Integer ab171item998;
	protected Integer ab171item999;
	protected Integer ab171subitem1;
	protected Integer ab171subitem2;
	protected Integer ab171dipamb;
	protected Integer ab171qt;
	protected Integer ab171valor;
	protected Integer ab171desconto;
	protected Integer ab171icmsstcomp;
	protected Integer ab171bcicmsstrem;
	protected Integer ab171icmsstrem;

	/**
	 * Cria uma nova instancia de Ab171. 
	 */
	public Ab171Base(Long ab171id, boolean isMany)
	{
		// The id is kept as given and may be null; a null id makes every setter skip change
		// reporting, since each setter tests getValorId().
		super(isMany);
		this.ab171id = ab171id;
		// New instances start at version 1; ormQueryCreate and ormDuplicarLazy overwrite it with
		// the stored value.
		ab171versao = 1;
	}

	/**
	 * Id accessors never trigger loadLazy, because loadLazy needs the id to look the row up;
	 * changing the id through the setter is not reported as an alteration.
	 */
	public Long getAb171id()
	{
		return ab171id;
	}
	
	public void setAb171id(Long ab171id)
	{
		this.ab171id = ab171id;
	}
	
	public Integer getAb171versao()
	{
		// A lazy instance holds only its id until first access; this call replaces every field
		// with the stored row before the value is returned.
		if(isLazy()) {loadLazy();}
		return ab171versao;
	}
	
	public void setAb171versao(Integer ab171versao)
	{
		if(isLazy()) {loadLazy();}
		// Changes are reported only for rows that already have an id and only when isEquals finds
		// the value different; the number 2 is this column's position plus one in propriedades. A
		// new row with a null id records nothing.
		if(getValorId()!=null && !isEquals(this.ab171versao, ab171versao))
			informeAlteracao(2); 
		this.ab171versao = ab171versao;
	}

	public Ab17 getAb17()
	{
		if(isLazy()) {loadLazy();}
		return ab17;
	}

	public void setAb17(Ab17Base ab17)
	{
		if(isLazy()) {loadLazy();}
		// The cast below throws ClassCastException for an Ab17Base that is not an Ab17. The
		// Ab17Base parameter type must stay as it is because criaRelacionamentos looks this method
		// up by that exact signature.
		if(getValorId()!=null && !isEquals(this.ab17, ab17))
			informeAlteracao(3); 
		this.ab17 = (Ab17)ab17;
	}

	public Integer getAb171campovlr()
	{
		if(isLazy()) {loadLazy();}
		return ab171campovlr;
	}
	
	public void setAb171campovlr(Integer ab171campovlr)
	{
		if(isLazy()) {loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab171campovlr, ab171campovlr))
			informeAlteracao(4); 
		this.ab171campovlr = ab171campovlr;
	}

	public Integer getAb171vlrcontabil()
	{
		if(isLazy()) {loadLazy();}
		return ab171vlrcontabil;
	}
	
	public void setAb171vlrcontabil(Integer ab171vlrcontabil)
	{
		if(isLazy()) {loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab171vlrcontabil, ab171vlrcontabil))
			informeAlteracao(5); 
		this.ab171vlrcontabil = ab171vlrcontabil;
	}

	public Integer getAb171bcicms()
	{
		if(isLazy()) {loadLazy();}
		return ab171bcicms;
	}
	
	public void setAb171bcicms(Integer ab171bcicms)
	{
		if(isLazy()) {loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab171bcicms, ab171bcicms))
			informeAlteracao(6); 
		this.ab171bcicms = ab171bcicms;
	}

	public Integer getAb171icms()
	{
		if(isLazy()) {loadLazy();}
		return ab171icms;
	}
	
	public void setAb171icms(Integer ab171icms)
	{
		if(isLazy()) {loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab171icms, ab171icms))
			informeAlteracao(7); 
		this.ab171icms = ab171icms;
	}

	public Integer getAb171isentasicms()
	{
		if(isLazy()) {loadLazy();}
		return ab171isentasicms;
	}
	
	public void setAb171isentasicms(Integer ab171isentasicms)
	{
		if(isLazy()) {loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab171isentasicms, ab171isentasicms))
			informeAlteracao(8); 
		this.ab171isentasicms = ab171isentasicms;
	}

	public Integer getAb171outrasicms()
	{
		if(isLazy()) {loadLazy();}
		return ab171outrasicms;
	}
	
	public void setAb171outrasicms(Integer ab171outrasicms)
	{
		if(isLazy()) {loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab171outrasicms, ab171outrasicms))
			informeAlteracao(9); 
		this.ab171outrasicms = ab171outrasicms;
	}

	public Integer getAb171bcipi()
	{
		if(isLazy()) {loadLazy();}
		return ab171bcipi;
	}
	
	public void setAb171bcipi(Integer ab171bcipi)
	{
		if(isLazy()) {loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab171bcipi, ab171bcipi))
			informeAlteracao(10); 
		this.ab171bcipi = ab171bcipi;
	}

	public Integer getAb171ipi()
	{
		if(isLazy()) {loadLazy();}
		return ab171ipi;
	}
	
	public void setAb171ipi(Integer ab171ipi)
	{
		if(isLazy()) {loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab171ipi, ab171ipi))
			informeAlteracao(11); 
		this.ab171ipi = ab171ipi;
	}

	public Integer getAb171isentasipi()
	{
		if(isLazy()) {loadLazy();}
		return ab171isentasipi;
	}
	
	public void setAb171isentasipi(Integer ab171isentasipi)
	{
		if(isLazy()) {loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab171isentasipi, ab171isentasipi))
			informeAlteracao(12); 
		this.ab171isentasipi = ab171isentasipi;
	}

	public Integer getAb171outrasipi()
	{
		if(isLazy()) {loadLazy();}
		return ab171outrasipi;
	}
	
	public void setAb171outrasipi(Integer ab171outrasipi)
	{
		if(isLazy()) {loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab171outrasipi, ab171outrasipi))
			informeAlteracao(13); 
		this.ab171outrasipi = ab171outrasipi;
	}

	public Integer getAb171vlrgia()
	{
		if(isLazy()) {loadLazy();}
		return ab171vlrgia;
	}
	
	public void setAb171vlrgia(Integer ab171vlrgia)
	{
		if(isLazy()) {loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab171vlrgia, ab171vlrgia))
			informeAlteracao(14); 
		this.ab171vlrgia = ab171vlrgia;
	}

	public Integer getAb171bcicmsst()
	{
		if(isLazy()) {loadLazy();}
		return ab171bcicmsst;
	}
	
	public void setAb171bcicmsst(Integer ab171bcicmsst)
	{
		if(isLazy()) {loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab171bcicmsst, ab171bcicmsst))
			informeAlteracao(15); 
		this.ab171bcicmsst = ab171bcicmsst;
	}

	public Integer getAb171txicmsst()
	{
		if(isLazy()) {loadLazy();}
		return ab171txicmsst;
	}
	
	public void setAb171txicmsst(Integer ab171txicmsst)
	{
		if(isLazy()) {loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab171txicmsst, ab171txicmsst))
			informeAlteracao(16); 
		this.ab171txicmsst = ab171txicmsst;
	}

	public Integer getAb171icmsst()
	{
		if(isLazy()) {loadLazy();}
		return ab171icmsst;
	}
	
	public void setAb171icmsst(Integer ab171icmsst)
	{
		if(isLazy()) {loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab171icmsst, ab171icmsst))
			informeAlteracao(17); 
		this.ab171icmsst = ab171icmsst;
	}

	public Integer getAb171item991()
	{
		if(isLazy()) {loadLazy();}
		return ab171item991;
	}
	
	public void setAb171item991(Integer ab171item991)
	{
		if(isLazy()) {loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab171item991, ab171item991))
			informeAlteracao(18); 
		this.ab171item991 = ab171item991;
	}

	public Integer getAb171item992()
	{
		if(isLazy()) {loadLazy();}
		return ab171item992;
	}
	
	public void setAb171item992(Integer ab171item992)
	{
		if(isLazy()) {loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab171item992, ab171item992))
			informeAlteracao(19); 
		this.ab171item992 = ab171item992;
	}

	public Integer getAb171item993()
	{
		if(isLazy()) {loadLazy();}
		return ab171item993;
	}
	
	public void setAb171item993(Integer ab171item993)
	{
		if(isLazy()) {loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab171item993, ab171item993))
			informeAlteracao(20); 
		this.ab171item993 = ab171item993;
	}

	public Integer getAb171item997()
	{
		if(isLazy()) {loadLazy();}
		return ab171item997;
	}
	
	public void setAb171item997(Integer ab171item997)
	{
		if(isLazy()) {loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab171item997, ab171item997))
			informeAlteracao(21); 
		this.ab171item997 = ab171item997;
	}

	public Integer getAb171item998()
	{
		if(isLazy()) {loadLazy();}
		return ab171item998;
	}
	
	public void setAb171item998(Integer ab171item998)
	{
		if(isLazy()) {loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab171item998, ab171item998))
			informeAlteracao(22); 
		this.ab171item998 = ab171item998;
	}

	public Integer getAb171item999()
	{
		if(isLazy()) {loadLazy();}
		return ab171item999;
	}
	
	public void setAb171item999(Integer ab171item999)
	{
		if(isLazy()) {loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab171item999, ab171item999))
			informeAlteracao(23); 
		this.ab171item999 = ab171item999;
	}

	public Integer getAb171subitem1()
	{
		if(isLazy()) {loadLazy();}
		return ab171subitem1;
	}
	
	public void setAb171subitem1(Integer ab171subitem1)
	{
		if(isLazy()) {loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab171subitem1, ab171subitem1))
			informeAlteracao(24); 
		this.ab171subitem1 = ab171subitem1;
	}

	public Integer getAb171subitem2()
	{
		if(isLazy()) {loadLazy();}
		return ab171subitem2;
	}
	
	public void setAb171subitem2(Integer ab171subitem2)
	{
		if(isLazy()) {loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab171subitem2, ab171subitem2))
			informeAlteracao(25); 
		this.ab171subitem2 = ab171subitem2;
	}

	public Integer getAb171dipamb()
	{
		if(isLazy()) {loadLazy();}
		return ab171dipamb;
	}
	
	public void setAb171dipamb(Integer ab171dipamb)
	{
		if(isLazy()) {loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab171dipamb, ab171dipamb))
			informeAlteracao(26); 
		this.ab171dipamb = ab171dipamb;
	}

	public Integer getAb171qt()
	{
		if(isLazy()) {loadLazy();}
		return ab171qt;
	}
	
	public void setAb171qt(Integer ab171qt)
	{
		if(isLazy()) {loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab171qt, ab171qt))
			informeAlteracao(27); 
		this.ab171qt = ab171qt;
	}

	public Integer getAb171valor()
	{
		if(isLazy()) {loadLazy();}
		return ab171valor;
	}
	
	public void setAb171valor(Integer ab171valor)
	{
		if(isLazy()) {loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab171valor, ab171valor))
			informeAlteracao(28); 
		this.ab171valor = ab171valor;
	}

	public Integer getAb171desconto()
	{
		if(isLazy()) {loadLazy();}
		return ab171desconto;
	}
	
	public void setAb171desconto(Integer ab171desconto)
	{
		if(isLazy()) {loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab171desconto, ab171desconto))
			informeAlteracao(29); 
		this.ab171desconto = ab171desconto;
	}

	public Integer getAb171icmsstcomp()
	{
		if(isLazy()) {loadLazy();}
		return ab171icmsstcomp;
	}
	
	public void setAb171icmsstcomp(Integer ab171icmsstcomp)
	{
		if(isLazy()) {loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab171icmsstcomp, ab171icmsstcomp))
			informeAlteracao(30); 
		this.ab171icmsstcomp = ab171icmsstcomp;
	}

	public Integer getAb171bcicmsstrem()
	{
		if(isLazy()) {loadLazy();}
		return ab171bcicmsstrem;
	}
	
	public void setAb171bcicmsstrem(Integer ab171bcicmsstrem)
	{
		if(isLazy()) {loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab171bcicmsstrem, ab171bcicmsstrem))
			informeAlteracao(31); 
		this.ab171bcicmsstrem = ab171bcicmsstrem;
	}

	public Integer getAb171icmsstrem()
	{
		if(isLazy()) {loadLazy();}
		return ab171icmsstrem;
	}
	
	public void setAb171icmsstrem(Integer ab171icmsstrem)
	{
		if(isLazy()) {loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab171icmsstrem, ab171icmsstrem))
			informeAlteracao(32); 
		this.ab171icmsstrem = ab171icmsstrem;
	}

	@Override
	public void ormQueryCreate(IResultSetControl resulset,int index)
	throws Exception
	{
		// Offsets are relative to index, so this entity's columns can start at any position in the
		// row; offset k must match entry k of propriedades.
		ab171id = resulset.getLong(index+0);
		ab171versao = resulset.getInteger(index+1);
		// Only the referenced row's id is read here; an Ab17 is built from that id with true as
		// the second argument, and this method fills in none of its other data.
		ab17 = new Ab17(resulset.getLong(index+2),true);
		ab171campovlr = resulset.getInteger(index+3);
		ab171vlrcontabil = resulset.getInteger(index+4);
		ab171bcicms = resulset.getInteger(index+5);
		ab171icms = resulset.getInteger(index+6);
		ab171isentasicms = resulset.getInteger(index+7);
		ab171outrasicms = resulset.getInteger(index+8);
		ab171bcipi = resulset.getInteger(index+9);
		ab171ipi = resulset.getInteger(index+10);
		ab171isentasipi = resulset.getInteger(index+11);
		ab171outrasipi = resulset.getInteger(index+12);
		ab171vlrgia = resulset.getInteger(index+13);
		ab171bcicmsst = resulset.getInteger(index+14);
		ab171txicmsst = resulset.getInteger(index+15);
		ab171icmsst = resulset.getInteger(index+16);
		ab171item991 = resulset.getInteger(index+17);
		ab171item992 = resulset.getInteger(index+18);
		ab171item993 = resulset.getInteger(index+19);
		ab171item997 = resulset.getInteger(index+20);
		ab171item998 = resulset.getInteger(index+21);
		ab171item999 = resulset.getInteger(index+22);
		ab171subitem1 = resulset.getInteger(index+23);
		ab171subitem2 = resulset.getInteger(index+24);
		ab171dipamb = resulset.getInteger(index+25);
		ab171qt = resulset.getInteger(index+26);
		ab171valor = resulset.getInteger(index+27);
		ab171desconto = resulset.getInteger(index+28);
		ab171icmsstcomp = resulset.getInteger(index+29);
		ab171bcicmsstrem = resulset.getInteger(index+30);
		ab171icmsstrem = resulset.getInteger(index+31);
		// Custom fields are read after the 32 fixed columns, so custom field cont comes from
		// offset index+32+cont; with two custom fields they occupy index+32 and index+33.
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if(customs!=null)
		{
			for(int cont=0;cont<customs.length;cont++)
				setCustomFieldValue(
					customs[cont].getNome(),
					resulset.getObject(index+32+cont,MultiSQLType.NO_TYPED),
					false
				);
		}

	}

	/**
	 * Fetches a fresh copy of this row by runtime class and id, copies it over this instance, and
	 * clears the lazy flag so later accessors return the stored fields directly.
	 */
	private void loadLazy()
	{
		try
		{
			@SuppressWarnings({ "rawtypes", "unchecked" })
			EntidadeMultitec instancia = 
			new EntidadeMultitecDAO().getInstancia(this.getClass(),this.getValorId());
			// A null result means no row with this id exists for this class; the message names the
			// class and the id.
			if(instancia==null)
			{
				throw new MultitecRuntimeException(
					  "Registro Lazy não localizado no Banco de Dados. Classe "
					+ this.getClass().getSimpleName()
					+ " Id: "+getValorId()+""
				);
			}
			ormDuplicarLazy(instancia);
			// Cleared only after the copy succeeds, so a failed load leaves the instance lazy and
			// the next accessor tries again.
			this.isLazy = false;
		}
		catch(Exception err)
		{
			// Any failure during lookup or copying is rethrown as an unchecked
			// MultitecRuntimeException that carries the original as its cause, which lets the
			// getters and setters stay free of checked exceptions.
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", err);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec instancia)
	{
		// The cast requires the loaded instance to be an Ab171. Fields are assigned directly
		// rather than through setters, so copying never calls loadLazy again or reports
		// alterations.
		Ab171 entidade = (Ab171)instancia;
		ab171id = entidade.ab171id;
		ab171versao = entidade.ab171versao;
		// The reference object is shared with the loaded instance, not copied.
		ab17 = entidade.ab17;
		ab171campovlr = entidade.ab171campovlr;
		ab171vlrcontabil = entidade.ab171vlrcontabil;
		ab171bcicms = entidade.ab171bcicms;
		ab171icms = entidade.ab171icms;
		ab171isentasicms = entidade.ab171isentasicms;
		ab171outrasicms = entidade.ab171outrasicms;
		ab171bcipi = entidade.ab171bcipi;
		ab171ipi = entidade.ab171ipi;
		ab171isentasipi = entidade.ab171isentasipi;
		ab171outrasipi = entidade.ab171outrasipi;
		ab171vlrgia = entidade.ab171vlrgia;
		ab171bcicmsst = entidade.ab171bcicmsst;
		ab171txicmsst = entidade.ab171txicmsst;
		ab171icmsst = entidade.ab171icmsst;
		ab171item991 = entidade.ab171item991;
		ab171item992 = entidade.ab171item992;
		ab171item993 = entidade.ab171item993;
		ab171item997 = entidade.ab171item997;
		ab171item998 = entidade.ab171item998;
		ab171item999 = entidade.ab171item999;
		ab171subitem1 = entidade.ab171subitem1;
		ab171subitem2 = entidade.ab171subitem2;
		ab171dipamb = entidade.ab171dipamb;
		ab171qt = entidade.ab171qt;
		ab171valor = entidade.ab171valor;
		ab171desconto = entidade.ab171desconto;
		ab171icmsstcomp = entidade.ab171icmsstcomp;
		ab171bcicmsstrem = entidade.ab171bcicmsstrem;
		ab171icmsstrem = entidade.ab171icmsstrem;
		// Custom values are copied by name from the loaded instance, so they match even if the
		// custom field order differs.
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if(customs!=null)
		{
			for(int cont=0;cont<customs.length;cont++)
			{
				setCustomFieldValue(
					customs[cont].getNome(),
					entidade.getCustomFieldValue(customs[cont].getNome()),
					false
				);
			}
		}
	}
	
	@Override
	public Object[] ormGetValores()
	{
		// Sized from ormGetPropriedades, so the array has 32 slots plus one per custom field; the
		// getters below trigger loadLazy on a lazy instance before any value is read.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getAb171id();
		valores[1] = getAb171versao();
		// A missing reference yields a null column value instead of failing.
		valores[2] = getAb17()==null?null:getAb17().getValorId();
		valores[3] = getAb171campovlr();
		valores[4] = getAb171vlrcontabil();
		valores[5] = getAb171bcicms();
		valores[6] = getAb171icms();
		valores[7] = getAb171isentasicms();
		valores[8] = getAb171outrasicms();
		valores[9] = getAb171bcipi();
		valores[10] = getAb171ipi();
		valores[11] = getAb171isentasipi();
		valores[12] = getAb171outrasipi();
		valores[13] = getAb171vlrgia();
		valores[14] = getAb171bcicmsst();
		valores[15] = getAb171txicmsst();
		valores[16] = getAb171icmsst();
		valores[17] = getAb171item991();
		valores[18] = getAb171item992();
		valores[19] = getAb171item993();
		valores[20] = getAb171item997();
		valores[21] = getAb171item998();
		valores[22] = getAb171item999();
		valores[23] = getAb171subitem1();
		valores[24] = getAb171subitem2();
		valores[25] = getAb171dipamb();
		valores[26] = getAb171qt();
		valores[27] = getAb171valor();
		valores[28] = getAb171desconto();
		valores[29] = getAb171icmsstcomp();
		valores[30] = getAb171bcicmsstrem();
		valores[31] = getAb171icmsstrem();
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if(customs!=null)
		{
			for(int cont=0;cont<customs.length;cont++)
				valores[32+cont] = getCustomFieldValue(customs[cont].getNome());
		}
		return valores;
	}
	
	@Override
	public String getCampoId()
	{
		// Column name of the primary key, paired with getValorId, which reads the field directly
		// without a lazy load.
		return "ab171id";
	}

	@Override
	public Long getValorId()
	{
		return ab171id;
	}

	@Override
	public void ormSetValorId(Long id)
	{
		ab171id = id;
	}

	@Override
	public String ormGetCampoVersao()
	{
		return "ab171versao";
	}

	@Override
	public void ormSetValorVersao(int versao)
	{
		// Goes through the setter, so on a row that has an id a changed version is reported as
		// alteration 2, like any other edit.
		setAb171versao((Integer)versao);
	}
	
	@Override
	public int ormGetValorVersao()
	{
		// Reads the field directly with no lazy load and unboxes it, so a null version raises
		// NullPointerException.
		return ab171versao;
	}	

	@Override
	public PropriedadeVO[] ormGetPropriedades()
	{
		// Without custom fields, the propriedades array itself is returned. With them,
		// criaPropriedadesAgrupadas builds a longer array whose extra entries line up with the
		// slots that ormGetValores fills from position 32.
		if(super.getCustomFields(this.getClass())!=null)
			return criaPropriedadesAgrupadas(propriedades);
		else
			return propriedades;
	}
	
	@Override
	public String ormGetSequenceName()
	{
		return "ab_sequence";
	}

	@Override
	public int ormGetIndexId(int index)
	{
		int retorno = 0;
		// The id sits at offset zero from the start of the row, so the result is index itself; for
		// index 5 the result is 5.
		return retorno + index;
	}

	private List<Relacionamento> criaRelacionamentos()
	{
		// The single relationship links column ab171pfcd of this row to ab17id of Ab17. setAb17 is
		// resolved by reflection so the join has a way to assign the loaded reference.
		List<Relacionamento> lista = new ArrayList<Relacionamento>(1);
		try
		{
			Relacionamento join;
			join = new Relacionamento();
			
			join = new Relacionamento();
			join.setJoinName("ab17");
			join.setEntidadeDoParametro(new Ab17());
			join.setColunaObjeto("ab171pfcd");		
			join.setColunaParametro("ab17id");
			// getMethod needs the exact declared parameter type Ab17Base; if setAb17's signature
			// changes, this lookup fails, and the catch turns that into a RuntimeException on the
			// first join access.
			join.setMetodo(this.getClass().getMethod("setAb17", Ab17Base.class));
			lista.add(join);
			
			return Collections.unmodifiableList(lista);
		}
		catch(Exception err)
		{
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",err);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos()
	{
		if(joins==null) joins = criaRelacionamentos();
		return joins;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeCampo)
	throws Exception
	{
		if(joins==null) joins = criaRelacionamentos();
		for(Relacionamento join:joins)
		{
			// Names are matched case-insensitively, so "AB17" finds the ab17 join; an unknown name
			// returns null rather than throwing.
			if(join.getJoinName().equalsIgnoreCase(nomeCampo))
				return join;
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade()
	{
		if(joins==null) joins = criaRelacionamentos();
		// A new mutable list is built on each call, holding only joins flagged for cascade; it is
		// empty when the ab17 join is not a cascade join.
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for(Relacionamento join:joins)
		{
			if(join.isCascadeJoin())
				lista.add(join);
		}
		return lista;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade()
	{
		return null;
	}

	/**
	 * Compara considerando campos que são chaves estrangeiras e referenciam
	 * entidade pai, duas entidades podem ser iguais se elas estão referenciando a mesma
	 * entidade pai e contém os mesmos valores nos campos discriminadores.
	 *
	 */
	@Override
	public boolean equals(Object obj)
	{
		// Only this instance is loaded here; the other instance is loaded through its getters.
		if(isLazy()) {loadLazy();}
	    if (this == obj) return true;
	    // Runtime classes must match exactly, so an instance of a further subclass never equals an
	    // Ab171.
	    if ((null == obj) || (getClass() != obj.getClass())) return false;
	    Ab171 instance = (Ab171) obj;
		// Identity is the ab17 id plus ab171campovlr; ab171id and the other columns are ignored.
		// Two rows with different ids that both point to ab17 id 5 with campovlr 3 are therefore
		// equal.
		if (ab17 == null) {
			if (instance.getAb17() != null) return false;
		} else {
			if (instance.getAb17() == null) return false;
			// Two references whose ids are both null count as equal here, even when they are
			// different objects.
			if (ab17.getValorId() == null) {
				if (instance.getAb17().getValorId() != null) return false;
			} else if (!ab17.getValorId().equals(instance.getAb17().getValorId()) ) return false;
		}
		if (ab171campovlr == null) {
			if (instance.getAb171campovlr() != null) return false;
		} else if (!ab171campovlr.equals(instance.getAb171campovlr()) ) return false;
	    return true;
	}

	/**
	 * Retorna hash code considerando somente campos, que são chaves estrangeiras e referenciam
	 * entidade pai, duas entidades podem ser iguais se elas estão referenciando a mesma
	 * entidade pai e contém os mesmos valores nos campos discriminadores.
	 *
	 */
	@Override
	public int hashCode()
	{
		if(isLazy()) {loadLazy();}
	    StringBuffer hashCode = new StringBuffer("");
		// Concatenates the same two values that equals compares, using empty text for nulls, so
		// equal instances produce the same string. An ab17 id of 12 with campovlr 3 and an ab17 id
		// of 1 with campovlr 23 both give "123" and share a hash, while equals still tells them
		// apart.
		hashCode.append(ab17==null||ab17.getValorId()==null?"":ab17.getValorId());
		hashCode.append(ab171campovlr==null?"":ab171campovlr);
	    return hashCode.toString().hashCode();
	}

	/**
	 * String no formato Campo1=ValorCampo1;Campo2=ValorCampo2
	 * 
	 */
	@Override
	public String toString()
	{
		if(isLazy()) {loadLazy();}
		int cont = 0;
		StringBuilder sbRetorno = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Iterates only the 32 fixed properties, so custom field values held in valores beyond
		// position 31 are left out of the text.
		for(PropriedadeVO prop:propriedades)
		{
			if(cont!=0) sbRetorno.append(";");
			sbRetorno.append(prop.getNome()).append("=").append(valores[cont++]);
		}
		return sbRetorno.toString();
	}
	
	/**
	 * @throws sam.kernel.exceptions.ValidacaoCadastroException
	 */
	@Override
	public void validar()
	throws ValidacaoCadastroException
	{
	}
}
