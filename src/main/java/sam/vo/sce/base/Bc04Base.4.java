package sam.vo.sce.base;
import sam.types.EntidadeMultitec;

public abstract class Bc04Base extends EntidadeMultitec
{
	protected Integer bc04umdtam;

	protected Integer bc04entpi;

	protected Integer bc04enttam;

	protected Integer bc04unpi;

	protected Integer bc04untam;

	protected Integer bc04vlr0pi;

	protected Integer bc04vlr0tam;

	protected Integer bc04vlr0cd;

	protected Integer bc04vlr1pi;

	protected Integer bc04vlr1tam;

	protected Integer bc04vlr1cd;

	protected Integer bc04vlr2pi;

	protected Integer bc04vlr2tam;

	protected Integer bc04vlr2cd;

	protected Integer bc04vlr3pi;

	protected Integer bc04vlr3tam;

	protected Integer bc04vlr3cd;

	protected Integer bc04vlr4pi;

	protected Integer bc04vlr4tam;

	protected Integer bc04vlr4cd;

	protected Integer bc04vlr5pi;

	protected Integer bc04vlr5tam;

	protected Integer bc04vlr5cd;

	protected Integer bc04vlr6pi;

	protected Integer bc04vlr6tam;

	protected Integer bc04vlr6cd;

	protected Integer bc04vlr7pi;

	protected Integer bc04vlr7tam;

	protected Integer bc04vlr7cd;

	protected Integer bc04vlr8pi;

	protected Integer bc04vlr8tam;

	protected Integer bc04vlr8cd;

	protected Integer bc04vlr9pi;

	protected Integer bc04vlr9tam;

	protected Integer bc04vlr9cd;

	protected Integer bc04vlr10pi;

	protected Integer bc04vlr10tam;

	protected Integer bc04vlr10cd;

	protected Integer bc04vlr11pi;

	protected Integer bc04vlr11tam;

	protected Integer bc04vlr11cd;

	protected Integer bc04vlr12pi;

	protected Integer bc04vlr12tam;

	protected Integer bc04vlr12cd;

	protected Integer bc04vlr13pi;

	public void setBc04umdtam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04umdtam,novoValor)) informeAlteracao(57);
		this.bc04umdtam = novoValor;
	}

	public Integer getBc04entpi()
	{
		if (isLazy()) loadLazy();
		return bc04entpi;
	}

	public void setBc04entpi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04entpi,novoValor)) informeAlteracao(58);
		this.bc04entpi = novoValor;
	}

	public Integer getBc04enttam()
	{
		if (isLazy()) loadLazy();
		return bc04enttam;
	}

	public void setBc04enttam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04enttam,novoValor)) informeAlteracao(59);
		this.bc04enttam = novoValor;
	}

	public Integer getBc04unpi()
	{
		if (isLazy()) loadLazy();
		return bc04unpi;
	}

	public void setBc04unpi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04unpi,novoValor)) informeAlteracao(60);
		this.bc04unpi = novoValor;
	}

	public Integer getBc04untam()
	{
		if (isLazy()) loadLazy();
		return bc04untam;
	}

	public void setBc04untam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04untam,novoValor)) informeAlteracao(61);
		this.bc04untam = novoValor;
	}

	public Integer getBc04vlr0pi()
	{
		if (isLazy()) loadLazy();
		return bc04vlr0pi;
	}

	public void setBc04vlr0pi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr0pi,novoValor)) informeAlteracao(62);
		this.bc04vlr0pi = novoValor;
	}

	public Integer getBc04vlr0tam()
	{
		if (isLazy()) loadLazy();
		return bc04vlr0tam;
	}

	public void setBc04vlr0tam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr0tam,novoValor)) informeAlteracao(63);
		this.bc04vlr0tam = novoValor;
	}

	public Integer getBc04vlr0cd()
	{
		if (isLazy()) loadLazy();
		return bc04vlr0cd;
	}

	public void setBc04vlr0cd(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr0cd,novoValor)) informeAlteracao(64);
		this.bc04vlr0cd = novoValor;
	}

	public Integer getBc04vlr1pi()
	{
		if (isLazy()) loadLazy();
		return bc04vlr1pi;
	}

	public void setBc04vlr1pi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr1pi,novoValor)) informeAlteracao(65);
		this.bc04vlr1pi = novoValor;
	}

	public Integer getBc04vlr1tam()
	{
		if (isLazy()) loadLazy();
		return bc04vlr1tam;
	}

	public void setBc04vlr1tam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr1tam,novoValor)) informeAlteracao(66);
		this.bc04vlr1tam = novoValor;
	}

	public Integer getBc04vlr1cd()
	{
		if (isLazy()) loadLazy();
		return bc04vlr1cd;
	}

	public void setBc04vlr1cd(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr1cd,novoValor)) informeAlteracao(67);
		this.bc04vlr1cd = novoValor;
	}

	public Integer getBc04vlr2pi()
	{
		if (isLazy()) loadLazy();
		return bc04vlr2pi;
	}

	public void setBc04vlr2pi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr2pi,novoValor)) informeAlteracao(68);
		this.bc04vlr2pi = novoValor;
	}

	public Integer getBc04vlr2tam()
	{
		if (isLazy()) loadLazy();
		return bc04vlr2tam;
	}

	public void setBc04vlr2tam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr2tam,novoValor)) informeAlteracao(69);
		this.bc04vlr2tam = novoValor;
	}

	public Integer getBc04vlr2cd()
	{
		if (isLazy()) loadLazy();
		return bc04vlr2cd;
	}

	public void setBc04vlr2cd(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr2cd,novoValor)) informeAlteracao(70);
		this.bc04vlr2cd = novoValor;
	}

	public Integer getBc04vlr3pi()
	{
		if (isLazy()) loadLazy();
		return bc04vlr3pi;
	}

	public void setBc04vlr3pi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr3pi,novoValor)) informeAlteracao(71);
		this.bc04vlr3pi = novoValor;
	}

	public Integer getBc04vlr3tam()
	{
		if (isLazy()) loadLazy();
		return bc04vlr3tam;
	}

	public void setBc04vlr3tam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr3tam,novoValor)) informeAlteracao(72);
		this.bc04vlr3tam = novoValor;
	}

	public Integer getBc04vlr3cd()
	{
		if (isLazy()) loadLazy();
		return bc04vlr3cd;
	}

	public void setBc04vlr3cd(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr3cd,novoValor)) informeAlteracao(73);
		this.bc04vlr3cd = novoValor;
	}

	public Integer getBc04vlr4pi()
	{
		if (isLazy()) loadLazy();
		return bc04vlr4pi;
	}

	public void setBc04vlr4pi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr4pi,novoValor)) informeAlteracao(74);
		this.bc04vlr4pi = novoValor;
	}

	public Integer getBc04vlr4tam()
	{
		if (isLazy()) loadLazy();
		return bc04vlr4tam;
	}

	public void setBc04vlr4tam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr4tam,novoValor)) informeAlteracao(75);
		this.bc04vlr4tam = novoValor;
	}

	public Integer getBc04vlr4cd()
	{
		if (isLazy()) loadLazy();
		return bc04vlr4cd;
	}

	public void setBc04vlr4cd(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr4cd,novoValor)) informeAlteracao(76);
		this.bc04vlr4cd = novoValor;
	}

	public Integer getBc04vlr5pi()
	{
		if (isLazy()) loadLazy();
		return bc04vlr5pi;
	}

	public void setBc04vlr5pi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr5pi,novoValor)) informeAlteracao(77);
		this.bc04vlr5pi = novoValor;
	}

	public Integer getBc04vlr5tam()
	{
		if (isLazy()) loadLazy();
		return bc04vlr5tam;
	}

	public void setBc04vlr5tam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr5tam,novoValor)) informeAlteracao(78);
		this.bc04vlr5tam = novoValor;
	}

	public Integer getBc04vlr5cd()
	{
		if (isLazy()) loadLazy();
		return bc04vlr5cd;
	}

	public void setBc04vlr5cd(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr5cd,novoValor)) informeAlteracao(79);
		this.bc04vlr5cd = novoValor;
	}

	public Integer getBc04vlr6pi()
	{
		if (isLazy()) loadLazy();
		return bc04vlr6pi;
	}

	public void setBc04vlr6pi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr6pi,novoValor)) informeAlteracao(80);
		this.bc04vlr6pi = novoValor;
	}

	public Integer getBc04vlr6tam()
	{
		if (isLazy()) loadLazy();
		return bc04vlr6tam;
	}

	public void setBc04vlr6tam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr6tam,novoValor)) informeAlteracao(81);
		this.bc04vlr6tam = novoValor;
	}

	public Integer getBc04vlr6cd()
	{
		if (isLazy()) loadLazy();
		return bc04vlr6cd;
	}

	public void setBc04vlr6cd(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr6cd,novoValor)) informeAlteracao(82);
		this.bc04vlr6cd = novoValor;
	}

	public Integer getBc04vlr7pi()
	{
		if (isLazy()) loadLazy();
		return bc04vlr7pi;
	}

	public void setBc04vlr7pi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr7pi,novoValor)) informeAlteracao(83);
		this.bc04vlr7pi = novoValor;
	}

	public Integer getBc04vlr7tam()
	{
		if (isLazy()) loadLazy();
		return bc04vlr7tam;
	}

	public void setBc04vlr7tam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr7tam,novoValor)) informeAlteracao(84);
		this.bc04vlr7tam = novoValor;
	}

	public Integer getBc04vlr7cd()
	{
		if (isLazy()) loadLazy();
		return bc04vlr7cd;
	}

	public void setBc04vlr7cd(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr7cd,novoValor)) informeAlteracao(85);
		this.bc04vlr7cd = novoValor;
	}

	public Integer getBc04vlr8pi()
	{
		if (isLazy()) loadLazy();
		return bc04vlr8pi;
	}

	public void setBc04vlr8pi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr8pi,novoValor)) informeAlteracao(86);
		this.bc04vlr8pi = novoValor;
	}

	public Integer getBc04vlr8tam()
	{
		if (isLazy()) loadLazy();
		return bc04vlr8tam;
	}

	public void setBc04vlr8tam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr8tam,novoValor)) informeAlteracao(87);
		this.bc04vlr8tam = novoValor;
	}

	public Integer getBc04vlr8cd()
	{
		if (isLazy()) loadLazy();
		return bc04vlr8cd;
	}

	public void setBc04vlr8cd(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr8cd,novoValor)) informeAlteracao(88);
		this.bc04vlr8cd = novoValor;
	}

	public Integer getBc04vlr9pi()
	{
		if (isLazy()) loadLazy();
		return bc04vlr9pi;
	}

	public void setBc04vlr9pi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr9pi,novoValor)) informeAlteracao(89);
		this.bc04vlr9pi = novoValor;
	}

	public Integer getBc04vlr9tam()
	{
		if (isLazy()) loadLazy();
		return bc04vlr9tam;
	}

	public void setBc04vlr9tam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr9tam,novoValor)) informeAlteracao(90);
		this.bc04vlr9tam = novoValor;
	}

	public Integer getBc04vlr9cd()
	{
		if (isLazy()) loadLazy();
		return bc04vlr9cd;
	}

	public void setBc04vlr9cd(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr9cd,novoValor)) informeAlteracao(91);
		this.bc04vlr9cd = novoValor;
	}

	public Integer getBc04vlr10pi()
	{
		if (isLazy()) loadLazy();
		return bc04vlr10pi;
	}

	public void setBc04vlr10pi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr10pi,novoValor)) informeAlteracao(92);
		this.bc04vlr10pi = novoValor;
	}

	public Integer getBc04vlr10tam()
	{
		if (isLazy()) loadLazy();
		return bc04vlr10tam;
	}

	public void setBc04vlr10tam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr10tam,novoValor)) informeAlteracao(93);
		this.bc04vlr10tam = novoValor;
	}

	public Integer getBc04vlr10cd()
	{
		if (isLazy()) loadLazy();
		return bc04vlr10cd;
	}

	public void setBc04vlr10cd(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr10cd,novoValor)) informeAlteracao(94);
		this.bc04vlr10cd = novoValor;
	}

	public Integer getBc04vlr11pi()
	{
		if (isLazy()) loadLazy();
		return bc04vlr11pi;
	}

	public void setBc04vlr11pi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr11pi,novoValor)) informeAlteracao(95);
		this.bc04vlr11pi = novoValor;
	}

	public Integer getBc04vlr11tam()
	{
		if (isLazy()) loadLazy();
		return bc04vlr11tam;
	}

	public void setBc04vlr11tam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr11tam,novoValor)) informeAlteracao(96);
		this.bc04vlr11tam = novoValor;
	}

	public Integer getBc04vlr11cd()
	{
		if (isLazy()) loadLazy();
		return bc04vlr11cd;
	}

	public void setBc04vlr11cd(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr11cd,novoValor)) informeAlteracao(97);
		this.bc04vlr11cd = novoValor;
	}

	public Integer getBc04vlr12pi()
	{
		if (isLazy()) loadLazy();
		return bc04vlr12pi;
	}

	public void setBc04vlr12pi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr12pi,novoValor)) informeAlteracao(98);
		this.bc04vlr12pi = novoValor;
	}

	public Integer getBc04vlr12tam()
	{
		if (isLazy()) loadLazy();
		return bc04vlr12tam;
	}

	public void setBc04vlr12tam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr12tam,novoValor)) informeAlteracao(99);
		this.bc04vlr12tam = novoValor;
	}

	public Integer getBc04vlr12cd()
	{
		if (isLazy()) loadLazy();
		return bc04vlr12cd;
	}

	public void setBc04vlr12cd(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr12cd,novoValor)) informeAlteracao(100);
		this.bc04vlr12cd = novoValor;
	}

	public Integer getBc04vlr13pi()
	{
		if (isLazy()) loadLazy();
		return bc04vlr13pi;
	}

	public void setBc04vlr13pi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr13pi,novoValor)) informeAlteracao(101);
		this.bc04vlr13pi = novoValor;
	}
}
